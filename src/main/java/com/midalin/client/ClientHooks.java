/*
 * Holds client-side zone preview state and routes incoming packets to screens. The zone preview
 * fields are static and are read by the renderer every frame.
 */
package com.midalin.client;

import com.midalin.network.OpenMapPacket;
import com.midalin.network.OpenStatuePacket;
import com.midalin.network.ZonePreviewPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

public class ClientHooks {
    private static BlockPos zonePos;
    private static double zoneRadius;

    public static void updateZonePreview(ZonePreviewPacket packet) {
        // A hidden preview stores a null position, and that alone makes the renderer skip drawing,
        // even though the radius is still kept.
        zonePos = packet.visible ? packet.pos : null;
        zoneRadius = packet.radius;
    }

    public static BlockPos getZonePos() {
        return zonePos;
    }

    public static double getZoneRadius() {
        return zoneRadius;
    }

    public static void clearZonePreview() {
        zonePos = null;
        zoneRadius = 0;
    }

    public static void openStatue(OpenStatuePacket packet) {
        Minecraft mc = Minecraft.m_91087_();
        // An open statue screen is refreshed in place only for the same position; otherwise a new
        // screen replaces it.
        if (mc.f_91080_ instanceof StatueScreen screen && screen.getPos().equals(packet.pos)) {
            screen.refresh(packet);
        } else {
            mc.m_91152_(new StatueScreen(packet));
        }
    }

    public static void openMap(OpenMapPacket packet) {
        Minecraft mc = Minecraft.m_91087_();
        // Any open map screen is refreshed, with no position check.
        if (mc.f_91080_ instanceof AchillesMapScreen screen) {
            screen.refresh(packet);
        } else {
            mc.m_91152_(new AchillesMapScreen(packet));
        }
    }
}
