/*
 * Defines the Achilles sword: each hit applies an effect, heals the wielder and deals a second
 * 5-point hit. Using the item picks Wrath when sneaking and Charge otherwise. The world changes
 * happen only on the server, but the item cooldown is set on both sides. Charge moves along a
 * nine-block line and hits the entities close to it. Wrath applies five effects for 200 ticks. The
 * glint is always on, and the tooltip adds three gold translated lines.
 */
package com.midalin.item;

import com.midalin.entity.AchillesEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The Achilles sword and its abilities.
 *
 * Shift+right-click  — Wrath: a set of strong effects for ten seconds.
 * Right-click        — Charge: dashes forward, damaging and knocking back
 *                      everything along the path.
 */
public class AchillesSwordItem extends SwordItem {

    /**
     * 100 ticks, five seconds at 20 ticks per second.
     */
    public static final int DASH_COOLDOWN = 100;
    /**
     * 1200 ticks, sixty seconds.
     */
    public static final int WRATH_COOLDOWN = 1200;

    public AchillesSwordItem(Item.Properties properties) {
        // Fire resistance and epic rarity are set on the passed properties before they go to the
        // sword constructor.
        super(AchillesTier.INSTANCE, 4, -2.2F, properties.m_41486_().m_41497_(Rarity.EPIC));
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        boolean result = super.m_7579_(stack, target, attacker);

        // The side effects run on the server only; the parent's result is returned unchanged
        // either way.
        if (!attacker.m_9236_().f_46443_) {
            // Each hit afflicts the target and heals the wielder.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 2));
            attacker.m_5634_(3.0F);
            // Extra damage that ignores the target's hit cooldown.
            target.f_19802_ = 0;
            target.m_6469_(attacker.m_269291_().m_269425_(), 5.0F);

            if (attacker.m_9236_() instanceof ServerLevel level) {
                level.m_8767_(ParticleTypes.f_123797_, target.m_20185_(), target.m_20227_(0.5), target.m_20189_(),
                        10, 0.3, 0.4, 0.3, 0.2);
                level.m_8767_(ParticleTypes.f_123750_, attacker.m_20185_(), attacker.m_20227_(1.2), attacker.m_20189_(),
                        1, 0.2, 0.2, 0.2, 0.0);
            }
        }
        return result;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // While the item is on cooldown the use fails and nothing else happens.
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        // Sneaking is read before the side check, so both sides choose the same cooldown length.
        boolean wrath = player.m_6144_();
        if (!level.f_46443_) {
            if (wrath) {
                wrath(player);
            } else {
                charge(player);
            }
        }
        // The cooldown is set on client and server alike, so the client shows it at once, and it
        // is shared by both abilities: after Wrath, Charge is locked for 1200 ticks too.
        player.m_36335_().m_41524_(this, wrath ? WRATH_COOLDOWN : DASH_COOLDOWN);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    private void charge(Player player) {
        Level level = player.m_9236_();
        Vec3 look = player.m_20154_();
        // Vertical aim is halved and never below zero, then normalised: a look of (0.6, -0.8, 0)
        // becomes (1, 0, 0), while (0.6, 0.8, 0) becomes about (0.83, 0.55, 0).
        Vec3 dir = new Vec3(look.f_82479_, Math.max(look.f_82480_ * 0.5, 0.0), look.f_82481_).m_82541_();
        Vec3 start = player.m_20182_();
        // The path runs nine blocks along the dash direction from the player's feet.
        Vec3 end = start.m_82549_(dir.m_82490_(9.0));

        // Impale: every living thing near the path takes the full blade.
        AABB path = new AABB(start, end).m_82377_(2.0, 1.5, 2.0);
        // The widened box only gathers candidates; the exact distance test below decides each hit.
        // The player, any AchillesEntity and the player's own pets are excluded.
        for (LivingEntity target : level.m_6443_(LivingEntity.class, path,
                e -> e != player && e.m_6084_() && !(e instanceof AchillesEntity)
                        && !(e instanceof OwnableEntity owned && player.m_20148_().equals(owned.m_21805_())))) {
            // Measures from the target's mid-height to a line one block above the start.
            Vec3 center = target.m_20182_().m_82520_(0.0, target.m_20206_() / 2.0, 0.0);
            Vec3 rel = center.m_82546_(start.m_82520_(0.0, 1.0, 0.0));
            // t is the projection onto the path, clamped to 0..9, which gives the closest point on
            // the segment rather than on an endless line.
            double t = Mth.m_14008_(rel.m_82526_(dir), 0.0, 9.0);
            double dist = rel.m_82546_(dir.m_82490_(t)).m_82553_();
            // The hit radius grows with the target's width: a 0.6-wide target is hit within 2.1
            // blocks of the path.
            if (dist <= 1.8 + target.m_20205_() / 2.0) {
                target.m_6469_(player.m_269291_().m_269075_(player), 18.0F);
                // Knockback with the negated direction pushes the target forward along the charge.
                target.m_147240_(1.5, -dir.f_82479_, -dir.f_82481_);
            }
        }

        // The dash speed is 2.8 along the path plus a small upward lift to clear the ground.
        player.m_20256_(dir.m_82490_(2.8).m_82520_(0.0, 0.15, 0.0));
        // Flags the player so the new velocity is sent to the client.
        player.f_19864_ = true;
        // Resets fall distance so the dash's lift does not add to fall damage.
        player.f_19789_ = 0.0F;

        if (level instanceof ServerLevel server) {
            // Ten points, i from 0 to 9, one block apart along the path's horizontal part and one
            // block above the start.
            for (int i = 0; i <= 9; i++) {
                server.m_8767_(ParticleTypes.f_123766_, start.f_82479_ + dir.f_82479_ * i,
                        start.f_82480_ + 1.0, start.f_82481_ + dir.f_82481_ * i, 1, 0, 0, 0, 0);
                server.m_8767_(ParticleTypes.f_123797_, start.f_82479_ + dir.f_82479_ * i, start.f_82480_ + 1.0,
                        start.f_82481_ + dir.f_82481_ * i, 3, 0.3, 0.3, 0.3, 0.1);
            }
            server.m_5594_(null, player.m_20183_(), SoundEvents.f_12317_,
                    SoundSource.PLAYERS, 1.2F, 0.7F);
        }
    }

    private void wrath(Player player) {
        // Each effect lasts 200 ticks, the ten seconds of Wrath; the numbers after it are
        // amplifiers.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 2));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 1));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 1));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 2));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 200, 0));
        if (player.m_9236_() instanceof ServerLevel level) {
            level.m_8767_(ParticleTypes.f_123744_, player.m_20185_(), player.m_20227_(1.0), player.m_20189_(),
                    40, 0.5, 0.8, 0.5, 0.05);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11894_,
                    SoundSource.PLAYERS, 0.6F, 1.2F);
        }
        // The true flag shows the message above the hotbar rather than in chat.
        player.m_5661_(Component.m_237115_("message.achilles.wrath"), true);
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
        for (int line = 1; line <= 3; line++) {
            tooltip.add(Component.m_237115_("tooltip.achilles.sword." + line)
                    .m_130940_(ChatFormatting.GOLD));
        }
    }
}
