// Stand-in for Minecraft 1.20.1, not the game's code: where and with what a feature is placed.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;

/**
 * Carries no chunk generator, unlike the game's context.
 */
public record FeaturePlaceContext<FC>(WorldGenLevel m_159774_, RandomSource random, BlockPos m_159777_, FC config) {}
