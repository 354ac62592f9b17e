// Stand-in for Minecraft 1.20.1, not the game's code: an item that places its block.
package net.minecraft.world.item;

import javax.annotation.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.*;
import net.minecraftforge.registries.*;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties props) { super(props); this.block = block; }
    @Override public String m_5524_() { return "block." + ForgeRegistries.BLOCKS.getKey(block).toString().replace(':', '.'); }

    // The item's BlockEntityTag goes into the new block entity before m_6402_.
    @Override public InteractionResult m_6225_(UseOnContext uc) {
        BlockPlaceContext c = new BlockPlaceContext(uc);
        BlockState state = c.m_7059_() ? block.m_5573_(c) : null;
        Level level = c.m_43725_();
        BlockPos pos = c.m_8083_();
        if (state == null || !m_40610_(c, state) || !level.m_7731_(pos, state, 11)) return InteractionResult.FAIL;
        ItemStack stack = c.m_43722_();
        CompoundTag tag = m_186336_(stack);
        BlockEntity be = level.m_7702_(pos);
        if (tag != null && be != null) be.m_142466_(be.m_187482_().m_128391_(tag));
        block.m_6402_(level, pos, state, c.m_43723_(), stack);
        // Shrinks the stack even for creative players and plays no place sound, unlike the game.
        stack.m_41774_(1);
        return level.f_46443_ ? InteractionResult.SUCCESS : InteractionResult.CONSUME;
    }

    protected boolean m_40610_(BlockPlaceContext c, BlockState state) {
        return state.m_60710_(c.m_43725_(), c.m_8083_()) && c.m_43725_().m_45752_(state, c.m_8083_(), CollisionContext.m_82749_());
    }

    @Nullable public static CompoundTag m_186336_(ItemStack stack) { return stack.m_41737_("BlockEntityTag"); }
    public static void m_186338_(ItemStack stack, BlockEntityType<?> type, CompoundTag tag) {
        // The type is ignored here; the game also writes its id into the tag.
        if (tag.m_128456_()) stack.m_41749_("BlockEntityTag"); else stack.m_41700_("BlockEntityTag", tag);
    }
}
