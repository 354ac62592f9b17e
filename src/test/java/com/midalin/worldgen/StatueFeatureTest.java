package com.midalin.worldgen;

import static org.junit.jupiter.api.Assertions.*;
import static com.midalin.block.AchillesStatueBlock.HALF;
import static net.minecraft.world.level.block.Blocks.*;
import static net.minecraft.world.level.block.state.properties.DoubleBlockHalf.*;
import com.midalin.Game;
import com.midalin.entity.AchillesEntity;
import com.midalin.registry.ModFeatures;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.levelgen.feature.*;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import org.junit.jupiter.api.Test;

class StatueFeatureTest {
    @Test void oneRuinPerRegionWithGuards() {
        var l = new Game().level;
        var f = (StatueFeature) ModFeatures.STATUE.get();
        int placed = 0;
        for (int x = -24; x < 24; x++) for (int z = 0; z < 24; z++) // regions -1 and 0
            if (f.m_142674_(new FeaturePlaceContext<>(new WorldGenRegion(l), null, new BlockPos(x * 16, 0, z * 16), new NoneFeatureConfiguration()))) placed++;
        assertEquals(2, placed);
        Set<BlockPos> posts = new HashSet<>();
        for (var e : l.getEntities()) if (e instanceof AchillesEntity a) {
            BlockPos b = a.getGuardPost();
            posts.add(b);
            assertTrue(a.m_20275_(b.m_123341_() + .5, 64, b.m_123343_() + .5) <= 4.5);
            int cx = Math.floorMod(b.m_123341_() >> 4, 24), cz = b.m_123343_() >> 4;
            assertTrue(cx >= 7 && cx <= 16 && cz >= 7 && cz <= 16);
            assertEquals(LOWER, l.m_8055_(b).m_61143_(HALF)); assertEquals(UPPER, l.m_8055_(b.m_7494_()).m_61143_(HALF));
            for (int dx = -2; dx <= 2; dx++) for (int dz = -2; dz <= 2; dz++)
                assertTrue(Set.of(f_50222_, f_50223_, f_50224_).contains(l.m_8055_(b.m_7918_(dx, -1, dz)).m_60734_()));
        }
        assertEquals(2, posts.size());
    }
}
