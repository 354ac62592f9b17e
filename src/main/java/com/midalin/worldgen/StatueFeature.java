/*
 * Places at most one ruined statue per 24-by-24-chunk region. A random source is seeded from a
 * long taken from the level and from the region coordinates, so every chunk in a region picks the
 * same target chunk, and only that chunk goes on to build. In the target chunk the code picks a
 * column, checks its height and two fluid-state tests, then builds a pedestal, corner columns, a
 * two-half statue block and one or two AchillesEntity guards. All of these steps draw from that
 * one random source in order, so reordering any draw changes every later result.
 */
package com.midalin.worldgen;

import com.midalin.block.AchillesStatueBlock;
import com.midalin.entity.AchillesEntity;
import com.midalin.registry.ModBlocks;
import com.midalin.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class StatueFeature extends Feature<NoneFeatureConfiguration> {

    /** Region size in chunk coordinates; at most one statue spawns per region. */
    private static final int REGION = 24;
    /** Keep the statue this many chunks away from the region edge. */
    private static final int MARGIN = 7;

    public StatueFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        ChunkPos chunk = new ChunkPos(context.m_159777_());

        int rx = Math.floorDiv(chunk.f_45578_, REGION);
        int rz = Math.floorDiv(chunk.f_45579_, REGION);
        // One random per region drives both the chosen chunk and everything placed in it.
        RandomSource rand = RandomSource.m_216335_(level.m_7328_() ^ rx * 341873128712L ^ rz * 132897987541L
                ^ 0x5DEECE66DL);
        // The argument is 24 - 2*7 = 10 and the offset is 7. Both draws come first and happen in
        // every chunk of the region, so all those chunks agree on the target.
        int targetX = MARGIN + rand.m_188503_(REGION - 2 * MARGIN);
        int targetZ = MARGIN + rand.m_188503_(REGION - 2 * MARGIN);
        // Every chunk except the one whose in-region offsets match the target returns here, before
        // any block is written.
        if (Math.floorMod(chunk.f_45578_, REGION) != targetX || Math.floorMod(chunk.f_45579_, REGION) != targetZ) {
            return false;
        }

        int cx = chunk.m_45604_() + 2 + rand.m_188503_(12);
        int cz = chunk.m_45605_() + 2 + rand.m_188503_(12);
        int cy = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, cx, cz);
        BlockPos base = new BlockPos(cx, cy, cz);

        // The foundation reaches 4 rows below base and the clearing 4 rows above it, so a column
        // too close to either height limit is rejected.
        if (cy < level.m_141937_() + 5 || cy > level.m_151558_() - 12) {
            return false;
        }
        if (!level.m_6425_(base).m_76178_() || !level.m_6425_(base.m_7495_()).m_76178_()) {
            return false;
        }

        // Pedestal: a 5x5 stone-brick plinth with foundations, and the space above it cleared.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                // The top row is always written. Rows 2 to 4 below base are written only where the
                // existing state passes m_247087_.
                for (int dy = 0; dy <= 3; dy++) {
                    BlockPos p = base.m_7918_(dx, -1 - dy, dz);
                    if (dy == 0 || level.m_8055_(p).m_247087_()) {
                        level.m_7731_(p, pickBrick(rand), 2);
                    }
                }
                // The clearing runs before the columns and the statue are placed, because
                // otherwise it would erase them.
                for (int dy = 0; dy <= 4; dy++) {
                    BlockPos p = base.m_7918_(dx, dy, dz);
                    if (!level.m_8055_(p).m_60795_()) {
                        level.m_7731_(p, Blocks.f_50016_.m_49966_(), 2);
                    }
                }
            }
        }

        // Broken columns at the four corners.
        for (int dx = -2; dx <= 2; dx += 4) {
            // Stepping by 4 from -2 visits only -2 and 2, so these loops reach just the four
            // pedestal corners.
            for (int dz = -2; dz <= 2; dz += 4) {
                int h = 1 + rand.m_188503_(3);
                for (int dy = 0; dy < h; dy++) {
                    level.m_7731_(base.m_7918_(dx, dy, dz), pickBrick(rand), 2);
                }
            }
        }

        // Statue: two blocks tall, facing a random horizontal direction.
        Direction facing = Direction.Plane.HORIZONTAL.m_235690_(rand);
        BlockState lower = ModBlocks.STATUE.get().m_49966_()
                .m_61124_(AchillesStatueBlock.FACING, facing)
                .m_61124_(AchillesStatueBlock.HALF, DoubleBlockHalf.LOWER);
        level.m_7731_(base, lower, 2);
        // The upper half is derived from the lower, so it shares FACING and differs only in HALF.
        level.m_7731_(base.m_7494_(), lower.m_61124_(AchillesStatueBlock.HALF, DoubleBlockHalf.UPPER), 2);

        // A guard or two keeping watch over the ruins.
        int guards = 1 + rand.m_188503_(2);
        for (int i = 0; i < guards; i++) {
            // If this returns null, that guard is skipped and nothing else is affected.
            AchillesEntity mob = ModEntities.ACHILLES.get().m_20615_(level.m_6018_());
            if (mob != null) {
                // The spawn point is offset around the column centre. A draw of 0.9 gives cx + 0.5
                // + 0.4 * 3 = cx + 1.7.
                mob.m_7678_(cx + 0.5 + (rand.m_188500_() - 0.5) * 3.0, cy,
                        cz + 0.5 + (rand.m_188500_() - 0.5) * 3.0, rand.m_188501_() * 360f, 0f);
                mob.m_6518_(level, level.m_6436_(base), MobSpawnType.STRUCTURE, null, null);
                mob.setGuardPost(base);
                mob.setGuardTier(0);
                mob.m_21530_();
                level.m_7967_(mob);
            }
        }
        // This is reached only after a full build. Every earlier exit returns false before any
        // block is written.
        return true;
    }

    /**
     * One draw decides the block: below 0.20 gives the first, below 0.40 the second, and anything
     * else the third. Because the foundation calls this a number of times that depends on the
     * terrain, later draws such as the facing and the guards shift with it.
     */
    private static BlockState pickBrick(RandomSource rand) {
        float r = rand.m_188501_();
        if (r < 0.20f) {
            return Blocks.f_50224_.m_49966_();
        }
        if (r < 0.40f) {
            return Blocks.f_50223_.m_49966_();
        }
        return Blocks.f_50222_.m_49966_();
    }
}
