// Stand-in for Minecraft 1.20.1, not the game's code: a block entity, with Forge's onLoad and onChunkUnloaded.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockPos pos;
    private Level level;
    private boolean removed;

    public BlockEntity(BlockEntityType<?> t, BlockPos p, BlockState s) { type = t; pos = p; }
    public BlockEntityType<?> m_58903_() { return type; }
    public BlockPos m_58899_() { return pos; }
    public Level m_58904_() { return level; }
    public void m_142339_(Level l) { level = l; }
    public boolean m_58901_() { return removed; }
    public void m_7651_() { removed = true; }
    /**
     * Does nothing in this stub; the game marks the chunk unsaved and updates comparators.
     */
    public void m_6596_() {}
    public void m_142466_(CompoundTag t) {}
    protected void m_183515_(CompoundTag t) {}
    public CompoundTag m_187482_() { CompoundTag t = new CompoundTag(); m_183515_(t); return t; }
    public void m_187476_(ItemStack s) { BlockItem.m_186338_(s, type, m_187482_()); }
    public void onLoad() {}
    public void onChunkUnloaded() {}
}
