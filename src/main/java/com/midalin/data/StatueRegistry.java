package com.midalin.data;

import com.midalin.block.StatueBlockEntity;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Registry of the currently loaded statue block entities.
 *
 * <p>Iteration is weakly consistent; treat results as a snapshot.
 */
public final class StatueRegistry {

    /**
     * Backed by a concurrent map, so add or remove during a scan does not throw
     * ConcurrentModificationException.
     */
    private static final Set<StatueBlockEntity> LOADED = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private StatueRegistry() {
    }

    public static void add(StatueBlockEntity statue) {
        LOADED.add(statue);
    }

    public static void remove(StatueBlockEntity statue) {
        LOADED.remove(statue);
    }

    /** The live statue in {@code level} covering {@code pos}, or null. */
    @Nullable
    public static StatueBlockEntity findCovering(Level level, Vec3 pos) {
        // Returns the first match in set order; with overlapping statues, which one is returned is
        // not defined.
        for (StatueBlockEntity statue : LOADED) {
            if (statue.m_58904_() == level && !statue.m_58901_() && statue.contains(pos)) {
                return statue;
            }
        }
        return null;
    }

    /** True if another live statue already owns {@code id}. */
    public static boolean isIdUsedByOther(UUID id, StatueBlockEntity self) {
        for (StatueBlockEntity statue : LOADED) {
            // id must be non-null; the same object as self is never counted.
            if (statue != self && !statue.m_58901_() && id.equals(statue.getStatueId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The allowed live statue in {@code level} nearest {@code pos} within
     * {@code maxDistance}, or null.
     */
    @Nullable
    public static StatueBlockEntity findNearestAllowed(Level level, Vec3 pos, double maxDistance,
                                                       Player player) {
        StatueBlockEntity best = null;
        // Holds maxDistance squared (8 gives 64), and d is compared on that scale. The strict test
        // excludes a statue exactly at maxDistance, and on a tie the first one found stays.
        double bestDistance = maxDistance * maxDistance;
        for (StatueBlockEntity statue : LOADED) {
            if (statue.m_58904_() != level || statue.m_58901_() || !statue.isAllowed(player)) continue;
            double d = Vec3.m_82512_(statue.m_58899_()).m_82557_(pos);
            if (d < bestDistance) {
                bestDistance = d;
                best = statue;
            }
        }
        return best;
    }
}
