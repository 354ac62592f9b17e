/*
 * Defines the Achilles shield item: the item properties are changed before they reach the vanilla
 * shield, and a knockback modifier replaces the usual attributes when the shield is in either
 * hand. The glint is always on, and the tooltip adds three gold translated lines.
 */
package com.midalin.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * The Achilles shield: fire resistant and epic, grants a knockback attribute
 * bonus in either hand and always shows the enchantment glint.
 */
public class AchillesShieldItem extends ShieldItem {

    /**
     * A fixed UUID gives the modifier the same identity on every call, so equipping again
     * refreshes it rather than adding a second copy.
     */
    private static final UUID KNOCKBACK_UUID = UUID.fromString("6a1b3c5e-2d4f-4a6b-8c9d-0e1f2a3b4c5d");

    public AchillesShieldItem(Item.Properties properties) {
        super(properties.m_41486_().m_41497_(Rarity.EPIC));
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Armour slots keep whatever the parent returns.
        if (slot != EquipmentSlot.MAINHAND && slot != EquipmentSlot.OFFHAND) {
            return super.m_7167_(slot);
        }
        // For either hand, only this one modifier is returned, in place of anything the parent
        // would give.
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22278_,
                new AttributeModifier(KNOCKBACK_UUID, "Aegis knockback", 0.6, AttributeModifier.Operation.ADDITION));
        return builder.build();
    }

    /** Always rendered with the enchantment glint. */
    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip,
                                TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // Adds translation keys ending in 1, 2 and 3 in gold, after the vanilla tooltip lines.
        for (int line = 1; line <= 3; line++) {
            tooltip.add(Component.m_237115_("tooltip.achilles.shield." + line)
                    .m_130940_(ChatFormatting.GOLD));
        }
    }
}
