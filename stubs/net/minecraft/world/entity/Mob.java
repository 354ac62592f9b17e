// Stand-in for Minecraft 1.20.1, not the game's code: a goal-driven mob.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
    protected int f_21364_;
    private final Map<EquipmentSlot, Float> drop = new EnumMap<>(EquipmentSlot.class);
    private final PathNavigation nav = new PathNavigation(this);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> t, Level l) { super(t, l); if (l != null && !l.f_46443_) m_8099_(); }
    public static AttributeSupplier.Builder m_21552_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16); }
    protected void m_8099_() {}
    protected void m_8024_() {}
    protected SoundEvent m_7515_() { return null; }
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity t) { target = t; }
    public PathNavigation m_21573_() { return nav; }
    /**
     * A new do-nothing control each call, where the game keeps one per mob.
     */
    public LookControl m_21563_() { return new LookControl(this); }
    public void m_21530_() {}
    public boolean m_6785_(double d) { return true; }
    public void m_21409_(EquipmentSlot s, float c) { drop.put(s, c); }
    public SpawnGroupData m_6518_(ServerLevelAccessor l, DifficultyInstance d, MobSpawnType why, SpawnGroupData g, CompoundTag t) { return g; }
    /**
     * Deals only the attack damage; the game's mob attack also adds enchantment damage, knockback
     * and fire.
     */
    public boolean m_7327_(Entity t) { return t.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_)); }
    protected void m_6140_() { f_21346_.tick(); f_21345_.tick(); nav.tick(); m_8024_(); }
    protected void m_7472_(DamageSource s, int looting, boolean byPlayer) {
        for (EquipmentSlot e : EquipmentSlot.values()) {
            float c = drop.getOrDefault(e, 0.085f);
            if ((byPlayer || c > 1) && f_19796_.m_188501_() - looting * 0.01f < c && m_19983_(m_6844_(e)) != null) m_8061_(e, ItemStack.EMPTY);
        }
    }
}
