// Stand-in for Minecraft 1.20.1, not the game's code: reads blocks, fluids and block entities.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

public interface BlockGetter {
    BlockEntity m_7702_(BlockPos p);
    BlockState m_8055_(BlockPos p);
    FluidState m_6425_(BlockPos p);
    int m_141937_();
    int m_151558_();
    default boolean m_151570_(BlockPos p) { return p.m_123342_() < m_141937_() || p.m_123342_() >= m_151558_(); }
}
