/*
 * Checks that points, nicknames, discoveries and the statue index written through PointsData and
 * StatueIndexData come back unchanged after a server restart.
 */
package com.midalin.data;

import static org.junit.jupiter.api.Assertions.*;
import com.midalin.Game;
import java.util.*;
import org.junit.jupiter.api.Test;

class SavedDataTest {
    @Test void pointsDiscoveriesNicksAndIndexSurviveRestart() {
        Game g = new Game();
        UUID a = UUID.randomUUID(), s = UUID.randomUUID(), t = UUID.randomUUID();
        PointsData p = PointsData.get(g.server);
        p.addPoints(a, 7); p.spend(a, 3); p.setNick(a, s, "Troy");
        p.discover(a, "old@1,2,3", 5); // found before statues had ids
        var e1 = new StatueIndexData.Entry(t, "minecraft:the_nether", -9, a, "Steve", "old@1,2,3", 12.5, Set.of(a, s));
        var e2 = new StatueIndexData.Entry(s, "minecraft:overworld", 77, null, "", "", 8, Set.of());
        StatueIndexData.get(g.server).put(e1);
        StatueIndexData.get(g.server).put(e2);
        g.server.restart();
        p = PointsData.get(g.server);
        // 7 points added, 3 spent and 5 from the discovery leave 9 available.
        assertEquals(9, p.available(a)); assertEquals("Troy", p.getNick(a, s));
        // The discovery recorded under the old key still counts, so finding the same statue by its
        // id gives nothing again.
        assertFalse(p.discover(a, s.toString(), "old@1,2,3", 5));
        assertTrue(p.isUnlocked(a, s, null));
        // Entries come back in the order they were put.
        assertEquals(List.of(e1, e2), List.copyOf(StatueIndexData.get(g.server).all()));
    }
}
