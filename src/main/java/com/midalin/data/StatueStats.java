/*
 * Pure curves turning an upgrade level into zone radius, guard health, guard damage, healing per
 * second and the cost of the next step. Every method clamps its level first, so out-of-range
 * levels give the end values. The block entity uses them on the server and StatueScreen on the
 * client, so both sides show and apply the same numbers.
 */
package com.midalin.data;

import net.minecraft.util.Mth;

/** Statue upgrade curves; every level is clamped to 0..100. */
public final class StatueStats {
    public static final int MAX_LEVEL = 100;
    /** Points for the first visit to a statue. */
    public static final int DISCOVERY_REWARD = 5;

    private StatueStats() {
    }

    private static int clamp(int level) {
        return Mth.m_14045_(level, 0, MAX_LEVEL);
    }

    /** Zone radius in blocks: 8 at level 0, 64 at 100, inside the 96-block preview search. */
    public static double radius(int level) {
        // Level 50 gives 8 + 28 = 36 blocks; a negative level gives 8.
        return 8.0 + clamp(level) * 0.56;
    }

    /** Guard max health: 12 (AchillesEntity's default) at level 0, 60 at 100. */
    public static double guardHealth(int level) {
        return 12.0 + clamp(level) * 0.48;
    }

    /** Guard attack damage: 1 (AchillesEntity's default) at level 0, 10 at 100. */
    public static double guardDamage(int level) {
        return 1.0 + clamp(level) * 0.09;
    }

    /** Health given each second to allowed players in the zone: none at 0, 0.525 at 1, 3 at 100. */
    public static float healAmount(int level) {
        int l = clamp(level);
        // Level 0 returns exactly zero, which serverTick uses to skip healing altogether.
        return l == 0 ? 0.0f : 0.5f + l * 0.025f;
    }

    /** Points for the step from level to level + 1: 1 up to level 9, then one more every 10 levels. */
    public static int upgradeCost(int level) {
        // Level 9 costs 1, 10 costs 2 and 99 costs 10, so going from 0 to 100 costs 550 points in
        // all.
        return 1 + clamp(level) / 10;
    }
}
