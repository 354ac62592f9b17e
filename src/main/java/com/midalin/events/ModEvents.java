/*
 * Protects zones around statue blocks by subscribing to Forge events and cancelling or denying
 * those that would break or use blocks, hit or use entities, grief, burn, explode or move blocks
 * by piston inside a zone. StatueRegistry.findCovering maps a position to the covering
 * StatueBlockEntity, and most handlers then ask that statue's isAllowed about the acting player.
 * Player ticks, logout and respawn are passed to EyeSessions and AchillesGear, and blocks and
 * projectiles stopped by the mod's shield go to AchillesGear. Attacks on protected victims are
 * cancelled, and a capped share of the damage goes back to the attacker, with a static flag
 * stopping recursion.
 */
package com.midalin.events;

import com.midalin.block.AchillesStatueBlock;
import com.midalin.block.StatueBlockEntity;
import com.midalin.data.StatueRegistry;
import com.midalin.entity.AchillesEntity;
import com.midalin.gear.AchillesGear;
import com.midalin.registry.ModBlocks;
import com.midalin.registry.ModItems;
import com.midalin.travel.EyeSessions;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.piston.PistonStructureResolver;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.event.level.PistonEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;

/**
 * The handlers are instance methods, so an instance must be registered on the event bus; the only
 * mutable state is the static reflecting flag.
 */
public class ModEvents {

    /**
     * Turns the block position into a Vec3 and returns the statue whose zone covers it, or null
     * when none does.
     */
    private static StatueBlockEntity zoneAt(Level level, BlockPos pos) {
        return StatueRegistry.findCovering(level, Vec3.m_82512_(pos));
    }

    /**
     * Decides whether a non-player victim counts as belonging to players: ownable pets only when
     * they have an owner UUID this statue allows, horses and iron golems by their own flag
     * whatever the statue, and every AchillesEntity; a pet with a null owner gives false.
     */
    private static boolean isPlayerMob(LivingEntity entity, StatueBlockEntity statue) {
        if (entity instanceof OwnableEntity pet) {
            UUID owner = pet.m_21805_();
            return owner != null && statue.isAllowed(owner);
        }
        if (entity instanceof AbstractHorse horse) return horse.m_30614_();
        if (entity instanceof IronGolem golem) return golem.m_28876_();
        return entity instanceof AchillesEntity;
    }

    @SubscribeEvent
    public void onBreak(BlockEvent.BreakEvent event) {
        // Statue blocks are skipped here and left to onBreakStatue, so the zone rule never decides
        // a statue's own break.
        if (event.getState().m_60713_(ModBlocks.STATUE.get())) return;
        if (event.getLevel() instanceof Level level && !level.f_46443_) {
            StatueBlockEntity zone = zoneAt(level, event.getPos());
            // Only players the covering statue does not allow are stopped; outside any zone the
            // break goes ahead.
            if (zone != null && !zone.isAllowed(event.getPlayer())) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Runs at the lowest priority, after other handlers, and cancels every statue break except one
     * by a player who may carry it, which becomes a pickUp instead.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onBreakStatue(BlockEvent.BreakEvent event) {
        BlockState state = event.getState();
        if (!state.m_60713_(ModBlocks.STATUE.get())) return;

        if (event.getLevel() instanceof Level level && !level.f_46443_) {
            // The block entity lives in the lower half of the statue
            BlockPos lower = state.m_61143_(AchillesStatueBlock.HALF) == DoubleBlockHalf.UPPER
                    ? event.getPos().m_7495_() : event.getPos();
            // If the lower half holds no StatueBlockEntity, the breaker is not a ServerPlayer, or
            // canBeCarriedBy fails, control falls through to the cancel below.
            if (level.m_7702_(lower) instanceof StatueBlockEntity statue
                    && event.getPlayer() instanceof ServerPlayer player
                    && statue.canBeCarriedBy(player)) {
                statue.pickUp(player);
                return;
            }
        }
        // Also reached when the level is not a Level or level.f_46443_ is set, so a statue is
        // never broken the normal way.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase on the server side goes on, so EyeSessions and AchillesGear tick once
        // per player per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.side != LogicalSide.SERVER) return;
        if (event.player instanceof ServerPlayer player) {
            EyeSessions.tick(player);
            AchillesGear.tick(player);
        }
    }

    @SubscribeEvent
    public void onShieldBlock(ShieldBlockEvent event) {
        if (!(event.getEntity() instanceof Player player) || player.m_9236_().f_46443_) return;
        // Only the mod's SHIELD item triggers the block handling; the blocked amount is passed on
        // unchanged.
        if (!player.m_21211_().m_150930_(ModItems.SHIELD.get())) return;
        AchillesGear.onAegisBlock(player, event.getDamageSource(), event.getBlockedDamage());
    }

    @SubscribeEvent
    public void onProjectileImpact(ProjectileImpactEvent event) {
        // Hits on blocks are ignored; the impact is cancelled only when the hit player is blocking
        // with the shield and reflectProjectile reports success.
        if (!(event.getRayTraceResult() instanceof EntityHitResult hit)) return;
        if (hit.m_82443_() instanceof Player player && !player.m_9236_().f_46443_) {
            if (!AchillesGear.isBlockingWithShield(player)) return;
            if (AchillesGear.reflectProjectile(player, event.getProjectile())) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            EyeSessions.forget(player);
        }
    }

    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            EyeSessions.clear(player);
        }
    }

    @SubscribeEvent
    public void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        Level level = event.getLevel();
        if (level.f_46443_) return;
        StatueBlockEntity zone = zoneAt(level, event.getPos());
        // Left clicks inside a zone are cancelled for players that zone does not allow.
        if (zone != null && !zone.isAllowed(event.getEntity())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        if (level.f_46443_) return;
        // Right clicks on a statue block are never cancelled here.
        if (level.m_8055_(event.getPos()).m_60713_(ModBlocks.STATUE.get())) return;
        Direction face = event.getFace();
        StatueBlockEntity zone = zoneAt(level, event.getPos());
        // Also checks the block on the clicked face, so a click from outside a zone, or from inside
        // one that allows the player, that targets a spot in a zone is still blocked.
        if ((zone == null || zone.isAllowed(event.getEntity())) && face != null) {
            // Example: a player allowed at the clicked block who clicks the face that points into
            // a neighbouring zone denying them gets that neighbour as zone, and the click is
            // cancelled below.
            zone = zoneAt(level, event.getPos().m_121945_(face));
        }
        if (zone != null && !zone.isAllowed(event.getEntity())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onAttackEntity(AttackEntityEvent event) {
        Player player = event.getEntity();
        if (player.m_9236_().f_46443_) return;
        // The zone is looked up at the target's position, not the attacker's, and Enemy targets
        // stay open to attack by anyone.
        StatueBlockEntity zone = StatueRegistry.findCovering(player.m_9236_(), event.getTarget().m_20182_());
        if (zone != null && !zone.isAllowed(player)) {
            if (!(event.getTarget() instanceof Enemy)) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        Level level = event.getLevel();
        if (level.f_46443_) return;
        // Same check as attacks, but with no exception for Enemy targets.
        StatueBlockEntity zone = StatueRegistry.findCovering(level, event.getTarget().m_20182_());
        if (zone != null && !zone.isAllowed(event.getEntity())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onMobGriefing(EntityMobGriefingEvent event) {
        Entity entity = event.getEntity();
        // Only Enemy entities standing inside a zone are denied; every other griefing result is
        // left unchanged.
        if (entity instanceof Enemy && StatueRegistry.findCovering(entity.m_9236_(), entity.m_20182_()) != null) {
            event.setResult(Event.Result.DENY);
        }
    }

    @SubscribeEvent
    public void onFarmlandTrample(BlockEvent.FarmlandTrampleEvent event) {
        // Trampling inside a zone is cancelled whoever does it, allowed or not.
        if (event.getLevel() instanceof Level level && zoneAt(level, event.getPos()) != null) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onNeighborNotify(BlockEvent.NeighborNotifyEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        // Only fire blocks inside a zone go on; other neighbour notifications pass.
        if (!(event.getState().m_60734_() instanceof BaseFireBlock)) return;

        BlockPos pos = event.getPos();
        if (zoneAt(level, pos) == null) return;

        // Put the fire out on the next server task, once the placement has finished
        level.m_7654_().execute(() -> {
            // The state is read again because the fire may be gone by the time the task runs.
            if (level.m_8055_(pos).m_60734_() instanceof BaseFireBlock) {
                level.m_7471_(pos, false);
            }
        });
    }

    // Guards against the reflected hit triggering another reflection
    private static boolean reflecting = false;

    /**
     * Caps the reflected amount: a 100-point hit sends back 40, a 12-point hit sends back 12.
     */
    private static final float MAX_REFLECTED_DAMAGE = 40.0f;

    @SubscribeEvent
    public void onAttack(LivingAttackEvent event) {
        LivingEntity victim = event.getEntity();
        if (victim.m_9236_().f_46443_) return;
        DamageSource source = event.getSource();
        // Damage in the DamageTypeTags.f_268738_ tag is never cancelled or reflected.
        if (source.m_269533_(DamageTypeTags.f_268738_)) return;

        StatueBlockEntity statue = StatueRegistry.findCovering(victim.m_9236_(), victim.m_20182_());
        if (statue == null) return;

        Entity attacker = source.m_7639_();
        // True only for a player attacker this statue allows; any non-player attacker is never
        // allowed.
        boolean attackerAllowed = attacker instanceof Player p && statue.isAllowed(p);

        // Order matters: a ServerPlayer victim is protected only when allowed; player-owned mobs
        // are always protected; other players, enemies, bosses, and anything hit by an allowed
        // player take the damage with no reflection; every other victim is protected.
        if (victim instanceof ServerPlayer player) {
            if (!statue.isAllowed(player)) return;
            event.setCanceled(true);
        } else if (isPlayerMob(victim, statue)) {
            event.setCanceled(true);
        } else if (victim instanceof Player
                || victim instanceof Enemy
                || victim.m_6095_().m_204039_(Tags.EntityTypes.BOSSES)
                || attackerAllowed) {
            return;
        } else {
            event.setCanceled(true);
        }

        // Reflection follows only a cancelled attack; the flag stops the hurt call below, which
        // can raise this event again for the target, from reflecting back. Example: a zombie
        // hitting for 6 a tamed wolf whose owner is allowed has the hit cancelled and takes min(6,
        // 40) = 6.
        if (!reflecting && attacker != null && attacker != victim && !attackerAllowed
                && attacker instanceof LivingEntity target && target.m_6084_()) {
            reflecting = true;
            try {
                float amount = Math.min(event.getAmount(), MAX_REFLECTED_DAMAGE);
                target.m_6469_(victim.m_269291_().m_269374_(victim), amount);
                if (victim.m_9236_() instanceof ServerLevel level) {
                    level.m_8767_(ParticleTypes.f_123808_,
                            target.m_20185_(), target.m_20227_(0.6),
                            target.m_20189_(), 14, 0.3, 0.4, 0.3, 0.15);
                    level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                            SoundEvents.f_12346_, SoundSource.PLAYERS, 1.0f, 0.9f);
                }
                if (target instanceof ServerPlayer hit) {
                    hit.m_5661_(Component.m_237115_("message.achilles.reflected"), true);
                }
            } finally {
                // Reset in finally so an exception from hurt cannot leave reflection switched off
                // for good.
                reflecting = false;
            }
        }
    }

    @SubscribeEvent
    public void onExplosion(ExplosionEvent.Detonate event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        Explosion explosion = event.getExplosion();
        Vec3 center = explosion.getPosition();

        StatueBlockEntity centerStatue = StatueRegistry.findCovering(level, center);
        if (centerStatue != null) {
            // With the centre in a zone, only blocks inside that same statue are compared and kept
            // out of the list.
            event.getAffectedBlocks().removeIf(blockPos -> centerStatue.contains(blockPos.m_252807_()));
        } else {
            // With the centre outside every zone, any block covered by any statue is kept out of
            // the list.
            event.getAffectedBlocks().removeIf(blockPos ->
                    StatueRegistry.findCovering(level, blockPos.m_252807_()) != null);
        }
        // Non-enemy entities inside any zone are spared wherever the blast started, while enemies
        // stay affected.
        event.getAffectedEntities().removeIf(entity ->
                !(entity instanceof Enemy)
                        && StatueRegistry.findCovering(level, entity.m_20182_()) != null);
    }

    @SubscribeEvent
    public void onPiston(PistonEvent.Pre event) {
        if (!(event.getLevel() instanceof Level level) || level.f_46443_) return;

        // A piston event at a statue block position is always cancelled.
        if (level.m_8055_(event.getPos()).m_60713_(ModBlocks.STATUE.get())) {
            event.setCanceled(true);
            return;
        }

        PistonStructureResolver helper = event.getStructureHelper();
        // With no structure helper, or when m_60422_ returns false, the event is left alone.
        if (helper == null || !helper.m_60422_()) return;

        StatueBlockEntity pistonZone = zoneAt(level, event.getPos());
        Direction push = helper.m_155942_();

        // Collects both the blocks to be pushed and the blocks to be destroyed, so each is
        // checked.
        List<BlockPos> touched = new ArrayList<>(helper.m_60436_());
        touched.addAll(helper.m_60437_());

        for (BlockPos moved : touched) {
            // Any touched block that is a statue stops the whole move.
            if (level.m_8055_(moved).m_60713_(ModBlocks.STATUE.get())) {
                event.setCanceled(true);
                return;
            }
            StatueBlockEntity from = zoneAt(level, moved);
            StatueBlockEntity to = zoneAt(level, moved.m_121945_(push));
            // Each touched block, and the spot one step along the push direction, must be outside
            // any zone or in the piston's own zone. Example: a piston outside every zone pushing a
            // block into zone B has pistonZone null and to equal to B, so it is cancelled.
            if ((from != null && from != pistonZone) || (to != null && to != pistonZone)) {
                event.setCanceled(true);
                return;
            }
        }
    }

    @SubscribeEvent
    public void onJoin(EntityJoinLevelEvent event) {
        // Only new server-side entities are checked; joins on the client and entities loaded from
        // disk pass.
        if (event.getLevel().m_5776_() || event.loadedFromDisk()) return;
        Entity entity = event.getEntity();
        // Non-boss enemies that would join inside a zone are cancelled, so none appear there.
        if (entity instanceof Enemy && !entity.m_6095_().m_204039_(Tags.EntityTypes.BOSSES)
                && StatueRegistry.findCovering(event.getLevel(), entity.m_20182_()) != null) {
            event.setCanceled(true);
        }
    }
}
