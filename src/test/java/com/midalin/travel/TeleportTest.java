/*
 * Checks teleporting by map. teleport() first moves the player to 30.5,64,30.5, holds the map and
 * sends a MapActionPacket for the statue, so an x other than 30.5 afterwards shows that a teleport
 * took place. The tests check the landing spot and facing, a 100-tick cooldown, and refusals both
 * before the statue is found and when its owner has not allowed it.
 */
package com.midalin.travel;

import com.midalin.Game;
import com.midalin.block.StatueBlockEntity;
import com.midalin.network.*;
import com.midalin.registry.ModItems;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;
import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

class TeleportTest {
    Game g = new Game();
    ServerPlayer p = g.player;

    void teleport(StatueBlockEntity st) {
        p.m_6034_(30.5, 64, 30.5);
        g.hold(p, ModItems.MAP.get());
        NetworkHandler.CHANNEL.sendToServer(new MapActionPacket(TravelHelper.ACTION_TELEPORT, TravelHelper.MODE_MAP, st.getStatueId(), ""));
    }

    @Test void landsBesideTheStatueFacingIt() {
        StatueBlockEntity st = g.place(p, new BlockPos(3, 63, 3));
        g.level.m_7731_(new BlockPos(5, 64, 3), Blocks.f_50222_.m_49966_(), 3); // the first spot, 2 east, and the one above are walled
        g.level.m_7731_(new BlockPos(5, 66, 3), Blocks.f_50222_.m_49966_(), 3);
        teleport(st);
        // The landing is 1.5,64,3.5, two blocks west of the statue's centre at 3.5, since the
        // spots east are walled.
        assertEquals(0, p.m_20182_().m_82557_(new Vec3(1.5, 64, 3.5)));
        assertEquals(-90, p.m_146908_(), 1e-4); // facing east
        // After 99 ticks the cooldown still holds. At 100 the teleport works.
        g.tick(99);
        teleport(st);
        assertEquals(30.5, p.m_20185_()); // still cooling down
        g.tick(1);
        teleport(st);
        assertEquals(1.5, p.m_20185_());
    }

    @Test void deniedUnlessFoundAndAllowed() {
        StatueBlockEntity st = g.place(g.server.connect("Bob"), new BlockPos(3, 63, 3));
        teleport(st);
        // Bob's statue has not been found yet, so the first message is statue_missing.
        assertEquals(msg("statue_missing"), p.messages().get(0));
        p.f_8941_.useItemOn(MAIN_HAND, new BlockPos(3, 64, 3), Direction.UP); // found
        teleport(st);
        // The statue is found but not allowed, so the player stays at 30.5 and gets
        // teleport_denied.
        assertEquals(30.5, p.m_20185_());
        assertEquals(msg("teleport_denied"), p.messages().get(p.messages().size() - 1));
    }

    static String msg(String key) { return Component.m_237115_("message.achilles." + key).getString(); }
}
