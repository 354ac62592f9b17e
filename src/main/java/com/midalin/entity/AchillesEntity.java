/*
 * Defines a friendly fighter mob. Its AI chooses between floating, panicking, melee, idle sword
 * drills, walking back to a guard post and wandering, and it targets every Monster except
 * creepers. A synced tripped flag is set by trip and cleared in m_8107_ once trippedTicks runs
 * out. While it is set, the mob cannot move, and the drill and return goals neither start nor
 * continue. The guard post, tier and level are saved to NBT, and on load they pass through
 * setGuardStats, which rescales health, damage and speed.
 */
package com.midalin.entity;

import com.midalin.data.StatueStats;
import com.midalin.registry.ModSounds;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** Achilles: a warrior that practises sword swings, trips now and then, fights monsters and can be posted as a guard. */
public class AchillesEntity extends PathfinderMob {
    /**
     * Synced so that both sides see the knocked-down state. It starts false (registered in
     * m_8097_) and is written only on the server, by trip and m_8107_.
     */
    private static final EntityDataAccessor<Boolean> DATA_TRIPPED = SynchedEntityData.m_135353_(AchillesEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Countdown for the current trip, decremented once per m_8107_ call while the tripped flag is
     * set.
     */
    private int trippedTicks;
    /**
     * A non-null value makes this mob a guard; it is saved as a packed long under "GuardPost".
     */
    @Nullable private BlockPos guardPost;
    /**
     * Reset to 80 on every update that has a target, then decreased by one per update after the
     * target is gone, stopping at 0.
     */
    private int combatTicks;
    /**
     * Held in 0..3 by setGuardStats, but set to -1 while loading so the next setGuardStats call
     * cannot take its no-change shortcut.
     */
    private int guardTier;
    /**
     * Held in 0..StatueStats.MAX_LEVEL by setGuardStats, and also -1 right after loading.
     */
    private int guardLevel;

    public AchillesEntity(EntityType<? extends AchillesEntity> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 12.0)
            .m_22268_(Attributes.f_22279_, 0.28).m_22268_(Attributes.f_22281_, 1.0);
    }

    /** Needs a matching block below and a raw brightness above 8. */
    public static boolean checkSpawnRules(EntityType<AchillesEntity> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        return level.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_184228_)
            && level.m_45524_(pos, 0) > 8;
    }

    @Override protected void m_8097_() { super.m_8097_(); f_19804_.m_135372_(DATA_TRIPPED, false); }
    public boolean isTripped() { return f_19804_.m_135370_(DATA_TRIPPED); }

    /**
     * Lower numbers win, so melee (2) outranks the drill (3), which outranks returning to the post
     * (4) and strolling (5). The target search is retaliation first, then the nearest Monster
     * other than a Creeper, checked on a random 1-in-10 interval and requiring line of sight.
     */
    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(1, new PanicGoal(this, 1.6));
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.1, true));
        f_21345_.m_25352_(3, new PracticeSwingGoal(this));      // idle sword practice
        f_21345_.m_25352_(4, new ReturnToGuardPostGoal(this, 0.95)); // guards drift back to their post
        f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
        f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Monster.class, 10, true, false,
            t -> !(t instanceof Creeper)));
    }

    /**
     * The idle drill starts on a 1-in-200 roll per check, only with no target and when not
     * tripped. It holds MOVE and LOOK, so it excludes the return and stroll goals while it runs.
     */
    static class PracticeSwingGoal extends Goal {
        private final AchillesEntity mob;
        private int ticks;
        PracticeSwingGoal(AchillesEntity mob) {
            this.mob = mob; m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }
        @Override public boolean m_8036_() {
            return mob.m_5448_() == null && !mob.isTripped() && mob.m_217043_().m_188503_(200) == 0;
        }
        @Override public boolean m_8045_() { return ticks > 0 && !mob.isTripped() && mob.m_5448_() == null; }
        /**
         * Starting at 40 gives swings at ticks 30, 20, 10 and 0, four in all, after which
         * canContinue fails. Stopping navigation keeps him standing still during the drill.
         */
        @Override public void m_8056_() { ticks = 40; mob.m_21573_().m_26573_(); }
        @Override public void m_8037_() {
            ticks--;
            if (ticks % 10 == 0) { // one swing with a clang every 10 ticks
                mob.m_6674_(InteractionHand.MAIN_HAND);
                mob.m_5496_(ModSounds.ACHILLES_CLANG.get(), 0.6f, 0.9f + mob.m_217043_().m_188501_() * 0.4f);
            }
        }
        /**
         * This also runs when the drill is cut short by a target or a trip. It gives a 30% chance
         * of a 50-tick trip, which trip ignores if he is already down.
         */
        @Override public void m_8041_() {
            if (mob.m_217043_().m_188501_() < 0.3f) mob.trip(50); // and sometimes he face-plants after practice
        }
    }

    /** Knocks him down for the given number of ticks; server side only, ignored while already down. */
    public void trip(int durationTicks) {
        // Calls on the client and repeated calls are ignored, so a trip that is already running is
        // never lengthened or restarted.
        if (m_9236_().f_46443_ || isTripped()) return;
        f_19804_.m_135381_(DATA_TRIPPED, true);
        trippedTicks = durationTicks;
        // Drops the current path; together with the immobility override below, he stays put until
        // he gets up.
        m_21573_().m_26573_();
        m_5496_(ModSounds.ACHILLES_TRIP.get(), 1f, 0.95f + f_19796_.m_188501_() * 0.2f);
    }

    @Override protected boolean m_6107_() { return super.m_6107_() || isTripped(); } // can't move while face-down

    /**
     * Stores an immutable copy, so a mutable position passed in and changed later does not move
     * the post.
     */
    public void setGuardPost(BlockPos pos) { guardPost = pos.m_7949_(); m_21530_(); }
    public boolean isGuard() { return guardPost != null; }
    /**
     * Keeps the current level, and Math.max turns the -1 load marker into 0.
     */
    public void setGuardTier(int tier) { setGuardStats(tier, Math.max(0, guardLevel)); }

    /**
     * Clamps both inputs, then derives the new attributes. For example, tier 2 and level 10 give
     * speed 0.28 + 0.03 + 0.005 = 0.315, max health guardHealth(10) + 8 and damage guardDamage(10)
     * + 1.5. It returns without changes when the health attribute is absent.
     */
    public void setGuardStats(int tier, int level) {
        int newTier = Math.max(0, Math.min(3, tier));
        int newLevel = Math.max(0, Math.min(StatueStats.MAX_LEVEL, level));
        double maxHealth = StatueStats.guardHealth(newLevel) + newTier * 4.0;
        if (m_21051_(Attributes.f_22276_) == null) return;
        // Skips only when tier, level and the health base value all match, so a differing base
        // health forces an update even with the same tier and level.
        if (guardTier == newTier && guardLevel == newLevel
            && m_21051_(Attributes.f_22276_).m_22115_() == maxHealth) return;

        // Read before the attributes change, so the health fraction can be carried over. At 6 of
        // 12 health with a new max of 20, he ends at 10.
        double oldMax = m_21233_();
        float oldHealth = m_21223_();
        guardTier = newTier;
        guardLevel = newLevel;
        m_21051_(Attributes.f_22276_).m_22100_(maxHealth);
        m_21051_(Attributes.f_22281_).m_22100_(StatueStats.guardDamage(newLevel) + newTier * 0.75);
        m_21051_(Attributes.f_22279_).m_22100_(0.28 + newTier * 0.015 + newLevel * 0.0005);
        // With zero max or zero health the ratio is skipped and he gets the full new maximum.
        // Math.min keeps rounding from exceeding it.
        if (oldMax > 0 && oldHealth > 0) m_21153_((float) Math.min(maxHealth, oldHealth / oldMax * maxHealth));
        else m_21153_((float) maxHealth);
    }
    /**
     * These getters floor the -1 marker that non-guards keep after loading.
     */
    public int getGuardLevel() { return Math.max(0, guardLevel); }
    public int getGuardTier() { return Math.max(0, guardTier); }
    @Nullable public BlockPos getGuardPost() { return guardPost; }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (guardPost != null) tag.m_128356_("GuardPost", guardPost.m_121878_());
        tag.m_128344_("GuardTier", (byte) getGuardTier());
        // Both values fit in a byte: tier is 0..3, level is 0..100, and the -1 markers are floored
        // to 0.
        tag.m_128344_("GuardLevel", (byte) Math.max(0, guardLevel));
    }
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A missing key clears any post, so the mob is not a guard.
        guardPost = tag.m_128441_("GuardPost") ? BlockPos.m_122022_(tag.m_128454_("GuardPost")) : null;
        int savedTier = Math.max(0, Math.min(3, tag.m_128445_("GuardTier")));
        int savedLevel = Math.max(0, Math.min(StatueStats.MAX_LEVEL, tag.m_128445_("GuardLevel")));
        // Non-guards keep -1 here, which the getters and the save method floor to 0.
        guardTier = -1;
        guardLevel = -1;
        if (guardPost != null) setGuardStats(savedTier, savedLevel);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_9236_().f_46443_) return;
        // While there is a target, a guard whose squared distance to the post centre exceeds 576
        // (more than 24 blocks) drops that target.
        if (m_5448_() != null) {
            combatTicks = 80;
            if (guardPost != null && m_20275_(guardPost.m_123341_() + 0.5, guardPost.m_123342_(), guardPost.m_123343_() + 0.5) > 24 * 24) {
                m_6710_(null);
            }
        } else if (combatTicks > 0) {
            combatTicks--;
        }
        if (isTripped()) {
            // A 40-tick trip ends on the 40th update after it starts, when the flag clears and the
            // get-up sound plays.
            if (--trippedTicks <= 0) {
                f_19804_.m_135381_(DATA_TRIPPED, false);
                m_5496_(ModSounds.ACHILLES_GET_UP.get(), 1f, 1f);
            }
        } else if (m_20184_().m_165925_() > 0.004 && f_19796_.m_188503_(500) == 0) {
            trip(40 + f_19796_.m_188503_(30)); // random trip while moving
        }
    }

    /** Walks a guard back once it is more than 12 blocks from its post, until it is within 4. */
    static class ReturnToGuardPostGoal extends Goal {
        private final AchillesEntity mob;
        private final double speed;
        ReturnToGuardPostGoal(AchillesEntity mob, double speed) {
            this.mob = mob; this.speed = speed; m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }
        /**
         * It starts beyond 12 blocks but keeps going until within 4, so small drifts near the post
         * do not restart the walk. Distances are squared and measured to the block's horizontal
         * centre at its base Y.
         */
        @Override public boolean m_8036_() {
            BlockPos post = mob.guardPost;
            return post != null && mob.m_5448_() == null && !mob.isTripped()
                && mob.m_20275_(post.m_123341_() + 0.5, post.m_123342_(), post.m_123343_() + 0.5) > 12 * 12;
        }
        @Override public boolean m_8045_() {
            BlockPos post = mob.guardPost;
            return post != null && mob.m_5448_() == null && !mob.isTripped()
                && mob.m_20275_(post.m_123341_() + 0.5, post.m_123342_(), post.m_123343_() + 0.5) > 4 * 4;
        }
        @Override public void m_8037_() {
            BlockPos post = mob.guardPost;
            if (post == null) return;
            // The path is re-requested on every tick, and the gaze is aimed one block above the
            // post's base centre.
            mob.m_21573_().m_26519_(post.m_123341_() + 0.5, post.m_123342_(), post.m_123343_() + 0.5, speed);
            mob.m_21563_().m_24946_(post.m_123341_() + 0.5, post.m_123342_() + 1, post.m_123343_() + 0.5);
        }
    }

    @Nullable @Override protected SoundEvent m_7515_() { return ModSounds.ACHILLES_AMBIENT.get(); }
    @Nullable @Override protected SoundEvent m_7975_(DamageSource ds) { return ModSounds.ACHILLES_HURT.get(); }
    @Nullable @Override protected SoundEvent m_5592_() { return ModSounds.ACHILLES_DEATH.get(); }
}
