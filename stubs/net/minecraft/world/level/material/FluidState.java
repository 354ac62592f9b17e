// Stand-in for Minecraft 1.20.1, not the game's code: the fluid in a block: none or still water.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public final class FluidState {
    public static final FluidState EMPTY = new FluidState(), WATER = new FluidState();

    public boolean m_76178_() { return this == EMPTY; }
    public BlockState m_76188_() { return (this == WATER ? Blocks.f_49990_ : Blocks.f_50016_).m_49966_(); }
}
