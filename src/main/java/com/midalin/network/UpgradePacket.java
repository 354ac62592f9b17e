/*
 * Carries a request to raise one level of a statue, made up of its position and a kind that is
 * RADIUS, HEAL or GUARD. encode and decode keep the same field order. handle runs on the server's
 * work queue and hands the sender and kind to StatueBlockEntity.upgrade.
 */
package com.midalin.network;

import com.midalin.block.StatueBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client-to-server: raise one level of the statue at pos. The statue checks owner, limit and points. */
public class UpgradePacket {
    /**
     * These are the kind codes sent on the wire. decode passes any int through, and upgrade
     * receives it as it was sent.
     */
    public static final int RADIUS = 0;
    public static final int HEAL = 1;
    public static final int GUARD = 2;

    private final BlockPos pos;
    private final int kind;

    public UpgradePacket(BlockPos pos, int kind) {
        this.pos = pos;
        this.kind = kind;
    }

    public static void encode(UpgradePacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
        buf.m_130130_(packet.kind);
    }

    public static UpgradePacket decode(FriendlyByteBuf buf) {
        return new UpgradePacket(buf.m_130135_(), buf.m_130242_());
    }

    public static void handle(UpgradePacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Only a statue in the sender's own level is looked at.
            if (player != null && player.m_9236_().m_7702_(packet.pos) instanceof StatueBlockEntity statue) {
                statue.upgrade(player, packet.kind);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
