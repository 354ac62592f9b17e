// Stand-in for Minecraft 1.20.1, not the game's code: a sword.
package net.minecraft.world.item;

import com.google.common.collect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public class SwordItem extends Item {
    private final float damage;

    /**
     * speed is dropped here; the game adds it as an attack speed modifier.
     */
    public SwordItem(Tier t, int d, float speed, Properties p) { super(p); damage = d + t.m_6631_(); }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot s) {
        return s == EquipmentSlot.MAINHAND ? ImmutableMultimap.of(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", damage, AttributeModifier.Operation.ADDITION)) : super.m_7167_(s);
    }
    public boolean m_7579_(ItemStack s, LivingEntity target, LivingEntity attacker) { return true; }
}
