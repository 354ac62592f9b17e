// Stand-in for Minecraft 1.20.1, not the game's code: an item kind.
package net.minecraft.world.item;

import com.google.common.collect.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public class Item implements ItemLike {
    protected static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    private final Rarity rarity;

    public Item(Properties p) { rarity = p.rarity; }
    public Item m_5456_() { return this; }
    public Rarity m_41460_(ItemStack s) { return rarity; }
    public String m_5524_() { return "item." + String.valueOf(ForgeRegistries.ITEMS.getKey(this)).replace(':', '.'); }
    public Component m_7626_(ItemStack s) { return Component.m_237115_(m_5524_()); }
    public InteractionResultHolder<ItemStack> m_7203_(Level l, Player p, InteractionHand h) { return InteractionResultHolder.m_19098_(p.m_21120_(h)); }
    public InteractionResult m_6225_(UseOnContext c) { return InteractionResult.PASS; }
    public boolean m_7579_(ItemStack s, LivingEntity target, LivingEntity attacker) { return false; }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot s) { return ImmutableMultimap.of(); }
    /**
     * Always false here; the game gives enchanted stacks the glint.
     */
    public boolean m_5812_(ItemStack s) { return false; }
    public void m_7373_(ItemStack s, Level l, List<Component> lines, TooltipFlag f) {}

    public static class Properties {
        Rarity rarity = Rarity.COMMON;

        /**
         * Ignored here; the game caps stack size with it.
         */
        public Properties m_41487_(int n) { return this; }
        public Properties m_41497_(Rarity r) { rarity = r; return this; }
        /**
         * Ignored here; the game makes the item fire-proof.
         */
        public Properties m_41486_() { return this; }
    }
}
