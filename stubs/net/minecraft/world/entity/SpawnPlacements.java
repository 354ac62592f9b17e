// Stand-in for Minecraft 1.20.1, not the game's code: spawn rules.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.*;

public class SpawnPlacements {
    private static final Map<EntityType<?>, SpawnPredicate<?>> MAP = new HashMap<>();

    /**
     * Keeps only the rule and overwrites repeats; the game keeps placement data and rejects
     * duplicates.
     */
    public static void register(EntityType<?> t, Type p, Heightmap.Types h, SpawnPredicate<?> r) { MAP.put(t, r); }
    // Host step: no rule means it may spawn.
    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> t, ServerLevelAccessor l, MobSpawnType why, BlockPos pos, RandomSource r) {
        SpawnPredicate<T> p = (SpawnPredicate<T>) MAP.get(t);
        return p == null || p.m_217080_(t, l, why, pos, r);
    }

    public enum Type { ON_GROUND }
    public interface SpawnPredicate<T extends Entity> { boolean m_217080_(EntityType<T> t, ServerLevelAccessor l, MobSpawnType why, BlockPos pos, RandomSource r); }
}
