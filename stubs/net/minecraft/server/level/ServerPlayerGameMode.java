// Stand-in for Minecraft 1.20.1, not the game's code: game mode and input host steps.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.*;
import net.minecraftforge.eventbus.api.*;

public class ServerPlayerGameMode {
    private final ServerPlayer player;
    GameType mode = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }
    public GameType m_9290_() { return mode; }

    private boolean denied(Event e) { return MinecraftForge.EVENT_BUS.post(e) || mode == GameType.SPECTATOR; }
    private boolean cooling(ItemStack s) { return s.m_41619_() || player.m_36335_().m_41519_(s.m_41720_()); }

    /**
     * Posts no RightClickItem event, unlike Forge's game, where a listener can cancel the use.
     */
    public InteractionResult useItem(InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (mode == GameType.SPECTATOR || cooling(stack)) return InteractionResult.PASS;
        int count = stack.m_41613_();
        InteractionResultHolder<ItemStack> r = stack.m_41720_().m_7203_(player.m_9236_(), player, hand);
        ItemStack out = r.m_19095_();
        if (player.m_7500_() && out == stack) out.m_41764_(count);
        if (out != stack || out.m_41619_()) player.setItemInHand(hand, out.m_41619_() ? ItemStack.EMPTY : out);
        return r.m_19089_();
    }

    // The block's use (not when sneaking with an item), then the item's.
    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos, Direction face) {
        Level level = player.m_9236_();
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
        if (denied(new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit))) return InteractionResult.PASS;
        if (!player.m_6144_() || player.m_21205_().m_41619_() && player.m_21206_().m_41619_()) {
            InteractionResult r = level.m_8055_(pos).m_60664_(level, player, hand, hit);
            if (r.m_19077_()) return r;
        }
        ItemStack stack = player.m_21120_(hand);
        if (cooling(stack)) return InteractionResult.PASS;
        int count = stack.m_41613_();
        InteractionResult r = stack.m_41720_().m_6225_(new UseOnContext(player, hand, hit));
        if (player.m_7500_()) stack.m_41764_(count);
        return r;
    }

    public boolean destroyBlock(BlockPos pos) {
        Level level = player.m_9236_();
        var state = level.m_8055_(pos);
        if (denied(new PlayerInteractEvent.LeftClickBlock(player, pos, Direction.UP)) || !player.m_7500_() && state.m_60625_(player, level, pos) <= 0) return false;
        // This only removes the block, with no drops or tool damage, unlike the game, which drops
        // loot for a survival player.
        return !MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player)) && level.m_7471_(pos, false);
    }

    public boolean attack(Entity target) {
        if (denied(new AttackEntityEvent(player, target))) return false;
        ItemStack held = player.m_21205_();
        player.m_6674_(InteractionHand.MAIN_HAND);
        // Deals only the attack-damage attribute, without the game's crits, sweeps, enchantment
        // bonus, knockback or attack-cooldown scaling.
        boolean hurt = target.m_6469_(player.m_269291_().m_269075_(player), (float) player.m_21133_(Attributes.f_22281_));
        if (hurt && target instanceof LivingEntity l && !held.m_41619_()) held.m_41720_().m_7579_(held, l, player);
        return hurt;
    }

    public InteractionResult interact(Entity target, InteractionHand hand) {
        return denied(new PlayerInteractEvent.EntityInteract(player, hand, target)) ? InteractionResult.PASS : target.m_6096_(player, hand);
    }
}
