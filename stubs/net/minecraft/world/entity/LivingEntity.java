// Stand-in for Minecraft 1.20.1, not the game's code: a living entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.sounds.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attrs = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> gear = new EnumMap<>(EquipmentSlot.class);
    private float health, absorb, lastHurt;
    private LivingEntity hurtBy;
    private int hurtAt;
    private ItemStack using = ItemStack.EMPTY;
    private InteractionHand usingHand;

    protected LivingEntity(EntityType<? extends LivingEntity> t, Level l) {
        super(t, l);
        DefaultAttributes.m_22297_(t).values().forEach((a, base) -> attrs.put(a, new AttributeInstance(a, base, () -> mods(a))));
        health = m_21233_();
    }
    public static AttributeSupplier.Builder m_21183_() { return AttributeSupplier.m_22244_().m_22266_(f_22276_).m_22266_(f_22278_).m_22266_(f_22279_).m_22266_(f_22284_); }
    // A modifier id counts once, as the game replaces a modifier by its id.
    private Collection<AttributeModifier> mods(Attribute a) {
        Map<Object, AttributeModifier> l = new LinkedHashMap<>();
        // Only the two hand slots add item modifiers; the game also counts armor, so worn armor
        // changes no attribute here.
        for (EquipmentSlot s : List.of(MAINHAND, OFFHAND)) for (AttributeModifier m : m_6844_(s).m_41720_().m_7167_(s).get(a)) l.put(m.m_22209_(), m);
        for (MobEffectInstance i : effects.values()) { MobEffect e = i.m_19544_(); if (e.attribute() == a) l.put(e, new AttributeModifier(null, e.id(), e.amount() * (i.m_19564_() + 1), e.op())); }
        return l.values();
    }
    public AttributeInstance m_21051_(Attribute a) { return attrs.get(a); }
    public double m_21133_(Attribute a) { return attrs.get(a).m_22135_(); }
    public float m_21233_() { return (float) m_21133_(f_22276_); }
    public float m_21223_() { return health; }
    public void m_21153_(float h) { health = Math.max(0, Math.min(h, m_21233_())); }
    public void m_5634_(float a) { if (health > 0) m_21153_(health + a); }
    public boolean m_21224_() { return health <= 0; }
    public boolean m_6084_() { return !m_213877_() && health > 0; }
    public boolean m_7292_(MobEffectInstance e) {
        MobEffectInstance o = effects.get(e.m_19544_());
        if (o == null) effects.put(e.m_19544_(), o = e);
        else if (!o.m_19558_(e)) return false;
        // Sets absorption to 4 per level instead of adding that to the current amount as the
        // game's absorption effect does.
        if (o.m_19544_() == MobEffects.f_19617_) absorb = 4 * (o.m_19564_() + 1);
        return true;
    }
    public MobEffectInstance m_21124_(MobEffect e) { return effects.get(e); }
    public ItemStack m_6844_(EquipmentSlot s) { return gear.getOrDefault(s, ItemStack.EMPTY); }
    public void m_8061_(EquipmentSlot s, ItemStack i) { gear.put(s, i); }
    public ItemStack m_21120_(InteractionHand h) { return m_6844_(h == InteractionHand.MAIN_HAND ? MAINHAND : OFFHAND); }
    public void setItemInHand(InteractionHand h, ItemStack i) { m_8061_(h == InteractionHand.MAIN_HAND ? MAINHAND : OFFHAND, i); }
    public ItemStack m_21205_() { return m_6844_(MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(OFFHAND); }
    public void startUsingItem(InteractionHand h) { using = m_21120_(h); usingHand = h; }
    public void stopUsingItem() { using = ItemStack.EMPTY; }
    public ItemStack m_21211_() { return using; }
    /**
     * Counts as blocking from the first tick of use; the game waits until the shield has been used
     * for five ticks.
     */
    public boolean m_21254_() { return using.m_41720_() instanceof ShieldItem; }
    public int swings; // arm swings so far, for the host to read
    public void m_6674_(InteractionHand h) { swings++; }
    public LivingEntity m_21188_() { return hurtBy; }
    public int m_21213_() { return hurtAt; }
    public boolean m_7327_(Entity t) { return false; }
    public boolean m_6673_(DamageSource s) { return m_213877_(); }

    public boolean m_6469_(DamageSource s, float a) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, s, a)) || m_6673_(s) || m_9236_().f_46443_ || m_21224_()) return false;
        boolean blocked = false;
        Vec3 from = s.m_7270_();
        // A raised shield stops a hit from the front.
        if (a > 0 && m_21254_() && from != null && !s.m_269415_().bypassesArmor() && from.m_82546_(m_20182_()).m_82526_(view(0, m_146908_())) > 0) {
            ShieldBlockEvent ev = new ShieldBlockEvent(this, s, a);
            if (!MinecraftForge.EVENT_BUS.post(ev)) {
                a -= ev.getBlockedDamage();
                blocked = true;
                if (s.m_7640_() instanceof LivingEntity e) e.m_147240_(0.5, e.m_20185_() - m_20185_(), e.m_20189_() - m_20189_());
            }
        }
        boolean fresh = f_19802_ <= 10;
        if (!fresh && a <= lastHurt) return false;
        hurt(s, fresh ? a : a - lastHurt);
        if (fresh) f_19802_ = 20;
        lastHurt = a;
        Entity by = s.m_7639_();
        if (by instanceof LivingEntity l) { hurtBy = l; hurtAt = f_19797_; }
        if (fresh) {
            f_19864_ |= !blocked || a > 0;
            if (by != null) m_147240_(0.4, by.m_20185_() - m_20185_(), by.m_20189_() - m_20189_());
        }
        if (m_21224_()) m_6667_(s);
        return !blocked || a > 0;
    }
    private void hurt(DamageSource s, float a) {
        double ar = Math.floor(m_21133_(f_22284_));
        if (!s.m_269415_().bypassesArmor()) a *= 1 - Math.min(20, Math.max(ar / 5, ar - a / 2)) / 25;
        MobEffectInstance r = m_21124_(MobEffects.f_19606_);
        if (r != null && !s.m_269533_(DamageTypeTags.f_268738_)) a = Math.max(a * (1 - (r.m_19564_() + 1) / 5f), 0);
        float left = Math.max(a - absorb, 0);
        absorb -= a - left;
        m_21153_(health - left);
    }
    public void m_147240_(double k, double x, double z) {
        k *= 1 - m_21133_(f_22278_);
        if (k <= 0) return;
        f_19812_ = true;
        Vec3 v = m_20184_(), d = new Vec3(x, 0, z).m_82541_().m_82490_(k);
        // Lifts the entity whether or not it is on the ground; the game keeps the vertical speed
        // while airborne.
        m_20256_(new Vec3(v.f_82479_ / 2 - d.f_82479_, Math.min(0.4, v.f_82480_ / 2 + k), v.f_82481_ / 2 - d.f_82481_));
    }
    /**
     * Drops with looting 0 and removes a non-player at once, where the game takes looting from the
     * killer and removes the body after a death animation.
     */
    public void m_6667_(DamageSource s) { m_7472_(s, 0, s.m_7639_() instanceof Player); if (!(this instanceof Player)) m_146870_(); }
    protected void m_7472_(DamageSource s, int looting, boolean byPlayer) {}
    protected SoundEvent m_7975_(DamageSource s) { return null; }
    protected SoundEvent m_5592_() { return null; }
    public void m_6075_() {
        super.m_6075_();
        if (f_19802_ > 0) f_19802_--;
        if (hurtBy != null && (!hurtBy.m_6084_() || f_19797_ - hurtAt > 100)) hurtBy = null;
        effects.values().removeIf(e -> !e.tick() && (e.m_19544_() != MobEffects.f_19617_ || (absorb = 0) == 0));
    }
    public void m_8119_() { super.m_8119_(); m_8107_(); }
    public void m_8107_() {
        if (using != m_21120_(usingHand)) stopUsingItem();
        if (m_9236_().f_46443_) return;
        if (!m_6107_()) m_6140_();
        Vec3 v = m_20184_();
        move(v);
        // Vertical speed is zeroed every tick, so there is no gravity or falling as in the game.
        m_20256_(new Vec3(v.f_82479_ * 0.546, 0, v.f_82481_ * 0.546));
    }
    protected void m_6140_() {}
    protected boolean m_6107_() { return m_21224_(); }
    public void m_7380_(CompoundTag t) {
        CompoundTag a = new CompoundTag();
        attrs.forEach((k, i) -> a.m_128347_(k.m_22087_(), i.m_22115_()));
        t.m_128365_("Attributes", a);
        t.m_128350_("Health", health);
    }
    public void m_7378_(CompoundTag t) {
        CompoundTag a = t.m_128469_("Attributes");
        attrs.forEach((k, i) -> { if (a.m_128441_(k.m_22087_())) i.m_22100_(a.m_128459_(k.m_22087_())); });
        if (t.m_128441_("Health")) m_21153_(t.m_128457_("Health"));
    }
}
