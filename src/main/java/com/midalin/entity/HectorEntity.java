/*
 * Defines a hostile boss mob holding main-hand and off-hand items with a drop chance of 0, which
 * targets players and AchillesEntity mobs. Each server AI step updates a red boss bar from the
 * health ratio and re-applies an effect while below half health. With a target, it fires warCry
 * every 400 ticks, buffing itself and applying an effect to nearby players. Successful melee hits
 * add knockback and a timed effect, and a second hit against holders of AchillesGear. On death it
 * drops a looting-scaled stack of bronze.
 */
package com.midalin.entity;

import com.midalin.gear.AchillesGear;
import com.midalin.registry.ModItems;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Trojan Hector: a boss with a boss bar. War cries on a timer, hardens
 * below half HP, and drops Trojan Bronze.
 */
public class HectorEntity extends Monster {
    /**
     * Shown to each player who starts tracking this entity and hidden when they stop; its name
     * follows custom-name changes.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(Component.m_237115_("entity.achilles.hector"),
        BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);

    public HectorEntity(EntityType<? extends HectorEntity> type, Level level) {
        super(type, level);
        // Experience awarded on death.
        this.f_21364_ = 120;
        m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
        m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42740_));
        // A drop chance of 0 means the equipped items never drop.
        m_21409_(EquipmentSlot.MAINHAND, 0f);
        m_21409_(EquipmentSlot.OFFHAND, 0f);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 160.0)
            .m_22268_(Attributes.f_22279_, 0.29).m_22268_(Attributes.f_22281_, 11.0)
            .m_22268_(Attributes.f_22284_, 12.0).m_22268_(Attributes.f_22278_, 0.7)
            .m_22268_(Attributes.f_22277_, 40.0);
    }

    public static boolean checkSpawnRules(EntityType<HectorEntity> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // An extra 1-in-4 roll on top of the normal monster spawn checks, cutting spawns to a
        // quarter.
        return random.m_188503_(4) == 0 && Monster.m_219019_(type, level, reason, pos, random);
    }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.15, true));
        f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
        f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 12.0f));
        f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // Retaliation outranks both searches, and players are preferred over Achilles mobs.
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AchillesEntity.class, true));
    }

    @Override
    public boolean m_7327_(Entity target) {
        boolean hit = super.m_7327_(target);
        if (hit && target instanceof LivingEntity living) {
            // Pushes the target away from Hector with strength 1.3, on top of the normal hit
            // knockback.
            living.m_147240_(1.3, m_20185_() - living.m_20185_(), m_20189_() - living.m_20189_()); // extra knockback
            // Lasts 60 ticks at amplifier 1 (level II).
            living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1));
            if (AchillesGear.holdsAny(living)) {
                // Clearing invulnerability ticks lets the 8-damage follow-up land right after the
                // melee hit instead of being absorbed by the hurt cooldown.
                living.f_19802_ = 0;
                living.m_6469_(m_269291_().m_269425_(), 8f); // bonus hit against Achilles gear holders
            }
        }
        return hit;
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // A 0..1 ratio, so 80 of 160 health shows a half-full bar.
        bossEvent.m_142711_(m_21223_() / m_21233_());
        if (m_21223_() < m_21233_() * 0.5f) {
            // The 40-tick effect is re-applied on every step, so it lasts while he stays below
            // half health and fades within 40 ticks once he is above it.
            m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, 1, false, false)); // hardens below half health
        }
        // Fires when tickCount mod 400 equals 200, at ticks 200, 600, 1000 and so on, and only if
        // a target exists on that exact tick.
        if (m_5448_() != null && f_19797_ % 400 == 200) warCry();
    }

    private void warCry() {
        m_7292_(new MobEffectInstance(MobEffects.f_19600_, 160, 1));
        m_7292_(new MobEffectInstance(MobEffects.f_19606_, 160, 0));
        for (Player player : m_9236_().m_6443_(Player.class, m_20191_().m_82400_(14),
            p -> !p.m_5833_() && !p.m_7500_())) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 120, 0));
            player.m_5661_(Component.m_237115_("message.achilles.hector_cry"), true);
        }
        // Particles and sound are sent only when the level is a ServerLevel.
        if (m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123792_, m_20185_(), m_20227_(1.8), m_20189_(), 12, 0.6, 0.4, 0.6, 0);
            sl.m_5594_(null, m_20183_(), SoundEvents.f_12363_, SoundSource.HOSTILE, 1.5f, 0.8f);
        }
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        // Drops 4 to 6 plus 0 to looting extra, so Looting III gives 4 to 9.
        int count = 4 + f_19796_.m_188503_(3) + f_19796_.m_188503_(looting + 1);
        m_19983_(new ItemStack(ModItems.TROJAN_BRONZE.get(), count));
    }

    @Override public void m_6457_(ServerPlayer player) { super.m_6457_(player); bossEvent.m_6543_(player); }
    @Override public void m_6452_(ServerPlayer player) { super.m_6452_(player); bossEvent.m_6539_(player); }
    /**
     * The bar's name follows m_5446_, so renaming Hector renames the bar.
     */
    @Override public void m_6593_(@Nullable Component name) { super.m_6593_(name); bossEvent.m_6456_(m_5446_()); }
    @Override public boolean m_6785_(double distance) { return false; } // never despawns

    @Override protected SoundEvent m_7515_() { return SoundEvents.f_12576_; }
    @Override protected SoundEvent m_7975_(DamageSource ds) { return SoundEvents.f_12579_; }
    @Override protected SoundEvent m_5592_() { return SoundEvents.f_12578_; }
    @Override protected void m_7355_(BlockPos pos, BlockState state) { m_5496_(SoundEvents.f_12614_, 0.2f, 0.8f); }
}
