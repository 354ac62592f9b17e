/*
 * Checks ruin generation. The players walk the same chunk grid, Steve in the overworld and Alex in
 * the nether, one server tick per step. Each overworld AchillesEntity must stand near its guard
 * post. The post must hold both halves of the statue, with a 5 by 5 floor of f_50222_, f_50223_ or
 * f_50224_ under it. The nether must stay empty at each post.
 */
package com.midalin.worldgen;

import static org.junit.jupiter.api.Assertions.*;
import static com.midalin.block.AchillesStatueBlock.HALF;
import static net.minecraft.world.level.block.Blocks.*;
import static net.minecraft.world.level.block.state.properties.DoubleBlockHalf.*;
import com.midalin.Game;
import com.midalin.entity.AchillesEntity;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class StatueFeatureTest {
    @Test void playersWalkingTwoRegionsFindOneRuinInEachOnlyInTheOverworld() {
        Game g = new Game();
        ServerLevel l = g.level, nether = g.server.m_129880_(Level.f_46429_);
        ServerPlayer alex = g.server.connect("Alex");
        // Block x = chunk * 16. Regions are 24 chunks wide, so chunk -14 is chunk 10 of region -1,
        // because floorMod(-14, 24) = 10.
        for (int x : new int[]{-14, -8, 10, 16}) for (int z : new int[]{10, 16}) { // chunks 7..16 of regions -1 and 0
            g.player.m_6034_(x * 16, 64, z * 16);
            alex.m_8999_(nether, x * 16, 64, z * 16, 0, 0);
            g.server.tick();
        }
        Set<BlockPos> posts = new HashSet<>();
        for (var e : l.getEntities()) if (e instanceof AchillesEntity a) {
            BlockPos b = a.getGuardPost();
            posts.add(b);
            // m_20275_ to the post's centre must be at most 4.5.
            assertTrue(a.m_20275_(b.m_123341_() + .5, 64, b.m_123343_() + .5) <= 4.5);
            // z is not reduced, since z chunks 10 and 16 already lie in region 0.
            int cx = Math.floorMod(b.m_123341_() >> 4, 24), cz = b.m_123343_() >> 4;
            assertTrue(cx >= 7 && cx <= 16 && cz >= 7 && cz <= 16);
            assertEquals(LOWER, l.m_8055_(b).m_61143_(HALF)); assertEquals(UPPER, l.m_8055_(b.m_7494_()).m_61143_(HALF));
            for (int dx = -2; dx <= 2; dx++) for (int dz = -2; dz <= 2; dz++)
                assertTrue(Set.of(f_50222_, f_50223_, f_50224_).contains(l.m_8055_(b.m_7918_(dx, -1, dz)).m_60734_()));
            assertTrue(nether.m_8055_(b).m_60795_());
        }
        // Exactly two distinct posts, one ruin in each region.
        assertEquals(2, posts.size());
        // Alex is the nether's only entity, so no guard spawned there.
        assertEquals(List.of(alex), nether.getEntities());
    }
}
