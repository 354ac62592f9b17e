/*
 * Applies the effects, block response and projectile reflection of the Achilles shield and sword,
 * called from outside with a player as input. The passive tick runs only every twentieth tick
 * while the shield is in either hand. A shield block strikes and pushes the attacker back, heals
 * the player, and fires a shockwave gated by a game-time deadline stored in the player's
 * persistent data. The shockwave and the reflection add particles and sound only when the level is
 * a server level. The holds and blocking checks are public helpers for callers.
 */
package com.midalin.gear;

import com.midalin.entity.AchillesEntity;
import com.midalin.registry.ModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.Vec3;

/**
 * Shared behaviour of the Achilles sword and shield: passive effects while the
 * shield is held, the shield's block response with its shockwave, and
 * projectile reflection.
 */
public final class AchillesGear {

    /**
     * Persistent-data key that holds the game time at which the next shockwave is allowed; a
     * missing key reads as 0, so the first block always releases a wave.
     */
    private static final String NEXT_WAVE = "AchillesAegisNext";
    /**
     * Ticks between shockwaves: 160 ticks is eight seconds at 20 ticks per second.
     */
    private static final int WAVE_COOLDOWN = 160;

    private AchillesGear() {
    }

    public static boolean holdsShield(LivingEntity living) {
        return living.m_21205_().m_150930_(ModItems.SHIELD.get())
                || living.m_21206_().m_150930_(ModItems.SHIELD.get());
    }

    /**
     * True for the shield or the sword in either hand, so any shield holder also counts.
     */
    public static boolean holdsAny(LivingEntity living) {
        return holdsShield(living)
                || living.m_21205_().m_150930_(ModItems.SWORD.get())
                || living.m_21206_().m_150930_(ModItems.SWORD.get());
    }

    /**
     * Requires the player to be actively blocking with the shield as the item in use; merely
     * holding the shield returns false.
     */
    public static boolean isBlockingWithShield(Player player) {
        return player.m_21254_()
                && player.m_21211_().m_150930_(ModItems.SHIELD.get());
    }

    public static void tick(ServerPlayer player) {
        // Runs once every 20 ticks; the 60-tick effects are renewed long before they lapse, so
        // they stay on without a gap while the shield is held.
        if (player.f_19797_ % 20 != 0 || !holdsShield(player)) {
            return;
        }
        // Amplifier 0, ambient, with particles hidden and the icon shown; the same settings are
        // used for the second effect.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19607_,
                60, 0, true, false, true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_,
                60, 0, true, false, true));
    }

    /** Called when the shield blocks: strikes back at the attacker, heals the
     *  player and releases a shockwave when it is off cooldown. */
    public static void onAegisBlock(Player player, DamageSource source, float blocked) {
        Entity attacker = source.m_7639_();
        // The attacker is the entity behind the damage source, so a shooter is hit even when a
        // projectile was blocked; self-damage and dead attackers are skipped.
        if (attacker instanceof LivingEntity living && living != player && living.m_6084_()) {
            // The counter-strike is twice the blocked amount, clamped to 6..60: blocking 2 deals
            // 6, blocking 5 deals 10, and blocking 40 deals 60.
            living.m_6469_(player.m_269291_().m_269374_(player),
                    Mth.m_14036_(blocked * 2.0F, 6.0F, 60.0F));
            // Passing the player-minus-attacker offset makes the knockback push the attacker away
            // from the player.
            living.m_147240_(1.6, player.m_20185_() - living.m_20185_(),
                    player.m_20189_() - living.m_20189_());
        }
        // Each block mends a heart.
        player.m_5634_(2.0F);
        long now = player.m_9236_().m_46467_();
        CompoundTag data = player.getPersistentData();
        // Example: a wave at game time 1000 stores 1160, so a block at 1100 only strikes back and
        // heals, while a block at 1160 or later releases another wave.
        if (now >= data.m_128454_(NEXT_WAVE)) {
            data.m_128356_(NEXT_WAVE, now + WAVE_COOLDOWN);
            shockwave(player);
        }
    }

    private static void shockwave(Player player) {
        // Takes living entities within 6 blocks of the player's box, sparing the player, other
        // players, any AchillesEntity, and ownable mobs whose owner UUID equals this player's.
        for (LivingEntity nearby : player.m_9236_().m_6443_(LivingEntity.class,
                player.m_20191_().m_82400_(6.0),
                e -> e != player && e.m_6084_() && !(e instanceof Player) && !(e instanceof AchillesEntity)
                        && !(e instanceof OwnableEntity owned && player.m_20148_().equals(owned.m_21805_())))) {
            // Each one takes a flat 8 damage from the player and is pushed away from the player.
            nearby.m_6469_(player.m_269291_().m_269075_(player), 8.0F);
            nearby.m_147240_(1.8, player.m_20185_() - nearby.m_20185_(), player.m_20189_() - nearby.m_20189_());
        }
        if (player.m_9236_() instanceof ServerLevel level) {
            level.m_8767_(ParticleTypes.f_123813_, player.m_20185_(),
                    player.m_20227_(0.5), player.m_20189_(), 3, 1.5, 0.3, 1.5, 0.0);
            level.m_8767_(ParticleTypes.f_123808_, player.m_20185_(),
                    player.m_20227_(0.8), player.m_20189_(), 40, 2.0, 0.5, 2.0, 0.3);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11668_,
                    SoundSource.PLAYERS, 1.0F, 0.6F);
        }
    }

    /** Sends a projectile coming from the front off along the player's look direction. */
    public static boolean reflectProjectile(Player player, Projectile projectile) {
        Vec3 toProjectile = projectile.m_20182_().m_82546_(player.m_20182_());
        Vec3 look = player.m_20154_();
        // A dot product of zero or below means the projectile is behind the player or exactly to
        // the side, so it is left alone and false is returned.
        if (toProjectile.m_82526_(look) <= 0.0) {
            return false; // projectile is behind the player
        }
        // Keeps the projectile's current speed but never below 1.6: a speed of 0.8 becomes 1.6,
        // while 3.0 stays 3.0.
        float speed = (float) Math.max(1.6, projectile.m_20184_().m_82553_());
        // The player becomes the owner, so later hits count as the player's.
        projectile.m_5602_(player);
        // Zero inaccuracy sends it exactly along the player's look vector.
        projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, speed, 0.0F);
        // Flags the projectile so its new motion is sent to clients.
        projectile.f_19812_ = true;
        if (player.m_9236_() instanceof ServerLevel level) {
            level.m_8767_(ParticleTypes.f_123808_, projectile.m_20185_(), projectile.m_20186_(),
                    projectile.m_20189_(), 8, 0.2, 0.2, 0.2, 0.1);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12346_,
                    SoundSource.PLAYERS, 1.0F, 1.4F);
        }
        // True tells the caller the projectile was turned away.
        return true;
    }
}
