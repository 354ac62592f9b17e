/*
 * Checks the ring the client draws around the statue zone nearest the player. It verifies the
 * ring's size and position after a radius upgrade and that the ring disappears again. It also
 * checks that no ring is drawn for a statue the player may not use, or for one too far away.
 */
package com.midalin.client;

import com.midalin.Game;
import com.midalin.data.PointsData;
import com.midalin.network.UpgradePacket;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import org.joml.Vector3f;
import org.junit.jupiter.api.*;
import static org.junit.jupiter.api.Assertions.*;

class ZonePreviewTest {
    // Ticks through one request cycle (60 shown + 200 waiting) until the ring is drawn; an open screen
    // first ends any window left from an earlier game.
    static List<Vector3f> ring(Game g) {
        g.tick(1);
        g.mc.m_91152_(null);
        for (int i = 0; i < 300; i++) {
            g.tick(1);
            List<Vector3f> v = g.mc.renderLevel();
            if (!v.isEmpty()) return v;
        }
        return List.of();
    }

    @Test void ringDrawnAtTheRadius() {
        Game g = new Game();
        // One point pays for the radius upgrade below.
        PointsData.get(g.server).addPoints(g.player.m_20148_(), 1);
        g.place(g.player, new BlockPos(3, 63, 3)).upgrade(g.player, UpgradePacket.RADIUS); // opens the statue screen
        List<Vector3f> ring = ring(g);
        // The ring is drawn from 192 points.
        assertEquals(192, ring.size());
        for (Vector3f v : ring) { // camera at the eyes of the player at (0.5, 64, 0.5)
            assertEquals(8.56, Math.hypot(v.x - 3, v.z - 3), 1e-4);
            assertEquals(64.06, v.y + 65.62, 1e-4);
        }
        // 60 ticks later the shown window has ended and nothing is drawn.
        g.tick(60);
        assertTrue(g.mc.renderLevel().isEmpty());
    }

    @Test void noRingForStrangersOrFromAfar() {
        Game g = new Game();
        g.place(g.server.connect("Bob"), new BlockPos(3, 63, 3));
        g.place(g.player, new BlockPos(60, 63, 3)); // the nearest allowed, but over radius + 32 away
        g.player.f_8941_.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(3, 64, 3), Direction.UP); // found, but not allowed
        assertTrue(ring(g).isEmpty());
    }
}
