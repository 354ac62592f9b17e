// Stand-in for Minecraft 1.20.1, not the game's code: a hit on a block face.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
    private final Direction face;
    private final BlockPos pos;

    /**
     * The hit location and inside flag are dropped here.
     */
    public BlockHitResult(Vec3 l, Direction d, BlockPos p, boolean inside) { face = d; pos = p; }
    public BlockPos m_82425_() { return pos; }
    public Direction m_82434_() { return face; }
}
