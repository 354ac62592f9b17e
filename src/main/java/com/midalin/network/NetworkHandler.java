/*
 * Builds the mod's one network channel and binds each packet class to an id plus its encode,
 * decode and handle methods; register must run once before any packet is sent.
 */
package com.midalin.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL = "3";
    /**
     * Both sides accept a peer only if its version string equals PROTOCOL, so raise it whenever a
     * packet's layout or id changes.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("achilles", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    public static void register() {
        // Each id identifies the packet type on the wire and must be unique and the same on client
        // and server.
        CHANNEL.registerMessage(0, OpenStatuePacket.class, OpenStatuePacket::encode, OpenStatuePacket::decode, OpenStatuePacket::handle);
        CHANNEL.registerMessage(1, UpgradePacket.class, UpgradePacket::encode, UpgradePacket::decode, UpgradePacket::handle);
        CHANNEL.registerMessage(2, TrustPacket.class, TrustPacket::encode, TrustPacket::decode, TrustPacket::handle);
        CHANNEL.registerMessage(3, ZonePreviewRequestPacket.class, ZonePreviewRequestPacket::encode, ZonePreviewRequestPacket::decode, ZonePreviewRequestPacket::handle);
        CHANNEL.registerMessage(4, ZonePreviewPacket.class, ZonePreviewPacket::encode, ZonePreviewPacket::decode, ZonePreviewPacket::handle);
        CHANNEL.registerMessage(5, OpenMapPacket.class, OpenMapPacket::encode, OpenMapPacket::decode, OpenMapPacket::handle);
        CHANNEL.registerMessage(6, MapActionPacket.class, MapActionPacket::encode, MapActionPacket::decode, MapActionPacket::handle);
    }
}
