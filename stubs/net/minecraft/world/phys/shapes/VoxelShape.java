// Stand-in for Minecraft 1.20.1, not the game's code: a block's shape: one box in block units, or none.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.*;

public final class VoxelShape {
    public static final VoxelShape EMPTY = new VoxelShape(null), BLOCK = new VoxelShape(new AABB(0, 0, 0, 1, 1, 1));
    private final AABB box;

    public VoxelShape(AABB b) { box = b; }
    public boolean m_83281_() { return box == null; }
    public AABB m_83215_() { return box; }
}
