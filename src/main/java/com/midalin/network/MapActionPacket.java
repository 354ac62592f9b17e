/*
 * Carries a map action from client to server: two ints, a statue UUID and a text are serialized,
 * then replayed on the server thread into TravelHelper.handleAction.
 */
package com.midalin.network;

import com.midalin.travel.TravelHelper;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class MapActionPacket {
    private final int action;
    private final int mode;
    private final UUID statue;
    private final String text;

    public MapActionPacket(int action, int mode, UUID statue, String text) {
        this.action = action;
        this.mode = mode;
        this.statue = statue;
        this.text = text;
    }

    /**
     * Decode reads the fields in this same order with no field tags, so reordering either side
     * corrupts every field after it; the 64 bound must match on both sides.
     */
    public static void encode(MapActionPacket packet, FriendlyByteBuf buf) {
        buf.m_130130_(packet.action);
        buf.m_130130_(packet.mode);
        buf.m_130077_(packet.statue);
        buf.m_130072_(packet.text, 64);
    }

    public static MapActionPacket decode(FriendlyByteBuf buf) {
        return new MapActionPacket(buf.m_130242_(), buf.m_130242_(), buf.m_130259_(), buf.m_130136_(64));
    }

    public static void handle(MapActionPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Without a sending player, as when the packet arrives on a client, the action is
            // skipped.
            if (player == null) {
                return;
            }
            TravelHelper.handleAction(player, packet.action, packet.mode, packet.statue, packet.text);
        });
        ctx.get().setPacketHandled(true);
    }
}
