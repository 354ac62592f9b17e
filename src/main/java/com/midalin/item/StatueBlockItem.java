/*
 * Defines the statue block item. On the server, placement is checked against the statue index: the
 * radius for the stack's stored level must fit within the room the index reports for that spot.
 * The tooltip reads the owner name and the three upgrade levels from the stack's block-entity
 * data.
 */
package com.midalin.item;

import com.midalin.data.StatueIndexData;
import com.midalin.data.StatueStats;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block item for statues. On the server, placement is refused when the room
 * left by other statues is smaller than this statue's radius. The tooltip
 * shows the owner and upgrade levels stored on the item.
 */
public class StatueBlockItem extends BlockItem {

    public StatueBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    protected boolean m_40610_(BlockPlaceContext context, BlockState state) {
        if (!super.m_40610_(context, state)) {
            return false;
        }
        Level level = context.m_43725_();
        if (level.f_46443_ || level.m_7654_() == null) {
            return true; // the server holds the statue index and makes the real check
        }
        // Reads the block-entity data stored on the stack, which may be null for a plain item.
        CompoundTag tag = m_186336_(context.m_43722_());
        // With no data the level is 0, and stored values are clamped to 0..MAX_LEVEL before the
        // radius is computed.
        int radiusLevel = tag == null ? 0 : Mth.m_14045_(tag.m_128451_("RadiusLevel"), 0, StatueStats.MAX_LEVEL);
        // The id is read only when a UUID is actually stored; otherwise null is passed to the
        // index.
        UUID id = tag != null && tag.m_128403_("StatueId") ? tag.m_128342_("StatueId") : null;

        // The index is asked for the largest radius allowed at the clicked position in this
        // dimension, keyed by the dimension's id string.
        double limit = StatueIndexData.get(level.m_7654_()).maxRadiusFor(
                id, level.m_46472_().m_135782_().toString(), context.m_8083_());
        // Refuses when the allowed room is smaller than this statue's radius; an equal value is
        // allowed.
        if (limit < StatueStats.radius(radiusLevel)) {
            Player player = context.m_43723_();
            if (player != null) {
                player.m_5661_(Component.m_237115_("message.achilles.too_close"), true);
            }
            return false;
        }
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip,
                                TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        CompoundTag tag = m_186336_(stack);
        // The extra lines appear only when the stack carries a radius level, so an unconfigured
        // statue shows the vanilla tooltip alone.
        if (tag != null && tag.m_128441_("RadiusLevel")) {
            String owner = tag.m_128461_("OwnerName");
            // The owner line is skipped when no owner name is stored, since a missing string reads
            // as empty.
            if (!owner.isEmpty()) {
                tooltip.add(Component.m_237110_("tooltip.achilles.statue_owner", owner)
                        .m_130940_(ChatFormatting.GOLD));
            }
            tooltip.add(Component.m_237110_("tooltip.achilles.statue_levels",
                            tag.m_128451_("RadiusLevel"), tag.m_128451_("HealLevel"), tag.m_128451_("GuardLevel"))
                    .m_130940_(ChatFormatting.GRAY));
        }
    }
}
