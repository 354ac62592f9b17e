/*
 * A field-less client request that makes the server answer the sender with a ZonePreviewPacket
 * built from the statue StatueRegistry returns, or a hidden preview when it returns none.
 */
package com.midalin.network;

import com.midalin.block.StatueBlockEntity;
import com.midalin.data.StatueRegistry;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class ZonePreviewRequestPacket {
    /**
     * Nothing is written; the arrival of the message is the whole request, so decode just creates
     * a fresh instance.
     */
    public static void encode(ZonePreviewRequestPacket packet, FriendlyByteBuf buf) {
    }

    public static ZonePreviewRequestPacket decode(FriendlyByteBuf buf) {
        return new ZonePreviewRequestPacket();
    }

    public static void handle(ZonePreviewRequestPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // With no server player there is no one to answer, so no reply is sent.
            if (player == null) {
                return;
            }
            StatueBlockEntity statue = StatueRegistry.findNearestAllowed(player.m_9236_(), player.m_20182_(), 96.0D, player);
            if (statue == null) {
                // No statue in range: tell the client to hide the preview
                NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ZonePreviewPacket(false, player.m_20183_(), 0.0D));
            } else {
                // The reply goes only to the requesting player and carries the statue's position
                // and its getRadius value.
                NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ZonePreviewPacket(true, statue.m_58899_(), statue.getRadius()));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
