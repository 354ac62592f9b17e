// Stand-in for Minecraft 1.20.1, not the game's code: a block entity's tick.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public interface BlockEntityTicker<T extends BlockEntity> {
    void m_155252_(Level l, BlockPos pos, BlockState s, T be);
}
