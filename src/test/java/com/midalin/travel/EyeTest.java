/*
 * Checks the eye. The client sends a MapActionPacket for a statue, and the player then views from
 * above the statue, kept within its radius, until he sneaks, the view times out, the statue is
 * lost, he respawns or he logs out. After the view ends the player goes back to where he stood,
 * with his game mode and rotation. Between views there is a 200-tick cooldown.
 */
package com.midalin.travel;

import com.midalin.Game;
import com.midalin.block.StatueBlockEntity;
import com.midalin.network.*;
import com.midalin.registry.ModItems;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;
import static org.junit.jupiter.api.Assertions.*;

class EyeTest {
    Game g = new Game();
    ServerPlayer p = g.player;
    StatueBlockEntity st = g.place(p, new BlockPos(10, 63, 10)); // radius 8

    void eye() {
        g.hold(p, ModItems.EYE.get());
        NetworkHandler.CHANNEL.sendToServer(new MapActionPacket(TravelHelper.ACTION_EYE, TravelHelper.MODE_EYE, st.getStatueId(), ""));
    }
    double away(double x, double y, double z) { return Math.sqrt(p.m_20182_().m_82557_(new Vec3(x, y, z))); }
    /**
     * Compares the last chat line with the translated text of message.achilles.<key>.
     */
    void saw(String key) { assertEquals(Component.m_237115_("message.achilles." + key).getString(), p.messages().get(p.messages().size() - 1)); }

    @Test void viewHeldInTheRadiusThenRestored() {
        // Yaw 30, pitch 10, creative mode and this spot are the values the test expects back
        // afterwards.
        p.m_7678_(20.5, 64, 20.5, 30, 10);
        p.m_143403_(GameType.CREATIVE);
        eye();
        assertTrue(p.m_5833_());
        // The view starts at 10.5, 67.5, 10.5, straight above the statue block at 10,63,10.
        assertEquals(0, away(10.5, 67.5, 10.5));
        p.m_6034_(40, 67, 10.5);
        g.tick(1);
        assertTrue(away(10.5, 64.5, 10.5) <= 7.25); // pulled back inside
        p.setShiftKeyDown(true);
        // Sneaking for 29 ticks keeps the view. The 30th tick ends it.
        g.tick(29);
        assertTrue(p.m_5833_());
        g.tick(1);
        p.setShiftKeyDown(false);
        assertEquals(List.of(GameType.CREATIVE, 30f, 10f), List.of(p.f_8941_.m_9290_(), p.m_146908_(), p.m_146909_()));
        assertEquals(0, away(20.5, 64, 20.5));
        saw("eye_end");
        // Right after 199 ticks the eye is refused. At 200 it works again.
        g.tick(199);
        eye();
        assertFalse(p.m_5833_()); // cooling down
        g.tick(1);
        eye();
        // The view lasts 6000 ticks: it is still on after 5999 and ends with eye_timeout at 6000.
        g.tick(5999);
        assertTrue(p.m_5833_());
        g.tick(1);
        assertFalse(p.m_5833_());
        saw("eye_timeout");
    }

    @Test void endsOnLostStatueRespawnAndLogout() {
        eye();
        // Removing the statue block ends the view within 20 ticks and leaves the player at
        // 0.5,64,0.5.
        g.level.m_7471_(st.m_58899_(), false);
        g.tick(20);
        assertEquals(0, away(0.5, 64, 0.5));
        saw("eye_lost");
        st = g.place(p, new BlockPos(10, 63, 10));
        // The wait lets the 200-tick cooldown pass before the eye is used again.
        g.tick(200);
        p.m_6034_(20.5, 64, 20.5);
        eye();
        g.server.respawn(p);
        g.tick(25); // stays where it respawned: neither pulled to the statue nor sent back
        assertEquals(0, away(0.5, 64, 0.5));
        p.m_143403_(GameType.SURVIVAL);
        eye();
        g.server.logout(p);
        // Reconnecting as Steve gives back the same player object. After one tick the view is off
        // and he stands at 0.5,64,0.5.
        assertSame(p, g.server.connect("Steve"));
        g.tick(1);
        assertFalse(p.m_5833_());
        assertEquals(0, away(0.5, 64, 0.5));
    }
}
