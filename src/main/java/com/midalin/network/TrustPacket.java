/*
 * Carries a trust or untrust request for one player name from the client to the server. encode
 * writes the position, the name capped at NAME_MAX and the add flag. decode reads them back in the
 * same order into a new packet. handle runs on the server's work queue, finds the block entity at
 * the position in the sender's level and passes the sender, name and flag to
 * StatueBlockEntity.trust, which decides what the sender may do.
 */
package com.midalin.network;

import com.midalin.block.StatueBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client-to-server: trust (add) or untrust a player name on the statue at pos. Owner only. */
public class TrustPacket {
    /** A player name's longest length; the screen's box holds no more. */
    public static final int NAME_MAX = 16;

    private final BlockPos pos;
    private final String name;
    private final boolean add;

    public TrustPacket(BlockPos pos, String name, boolean add) {
        this.pos = pos;
        this.name = name;
        this.add = add;
    }

    public static void encode(TrustPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
        // The same limit as decode, or a name accepted here is refused there.
        buf.m_130072_(packet.name, NAME_MAX);
        buf.writeBoolean(packet.add);
    }

    public static TrustPacket decode(FriendlyByteBuf buf) {
        return new TrustPacket(buf.m_130135_(), buf.m_130136_(NAME_MAX), buf.readBoolean());
    }

    /**
     * Nothing happens if there is no sender or the block entity at pos is not a statue, and the
     * packet is marked handled either way.
     */
    public static void handle(TrustPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null && player.m_9236_().m_7702_(packet.pos) instanceof StatueBlockEntity statue) {
                statue.trust(player, packet.name, packet.add);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
