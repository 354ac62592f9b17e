/*
 * A test fixture that starts a server, connects the player Steve and starts a client for him. It
 * then offers helpers to put an item in a hand, to place a statue by using it on a block, and to
 * advance both sides by ticks.
 */
package com.midalin;

import com.midalin.block.StatueBlockEntity;
import com.midalin.registry.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;

/** Test fixture: the mod loaded on the stand-in as Forge loads it, a fresh server and one player with the client. */
public class Game {
    /**
     * Field order matters here, because each initializer uses the ones above it: the level and
     * player need the server, and the client needs both.
     */
    public final MinecraftServer server = MinecraftServer.start();
    public final ServerLevel level = server.m_129783_();
    public final ServerPlayer player = server.connect("Steve");
    public final Minecraft mc = Minecraft.start(server, player);

    public ItemStack hold(ServerPlayer p, Item item) {
        ItemStack stack = new ItemStack(item);
        p.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    /** The player places a statue from the hand onto the grass at ground; the block entity, or null if refused. */
    public StatueBlockEntity place(ServerPlayer p, ItemStack statue, BlockPos ground) {
        p.setItemInHand(InteractionHand.MAIN_HAND, statue);
        p.f_8941_.useItemOn(InteractionHand.MAIN_HAND, ground, Direction.UP);
        // The result is null when placement was refused, for instance too close to another zone,
        // since no statue block entity then exists at that spot.
        return level.m_7702_(ground.m_7494_()) instanceof StatueBlockEntity s ? s : null;
    }

    public StatueBlockEntity place(ServerPlayer p, BlockPos ground) { return place(p, new ItemStack(ModItems.STATUE.get()), ground); }

    /** Server and client ticks. */
    public void tick(int n) {
        // Each step ticks the server before the client, so the client sees that tick's results.
        for (int i = 0; i < n; i++) { server.tick(); mc.tick(); }
    }
}
