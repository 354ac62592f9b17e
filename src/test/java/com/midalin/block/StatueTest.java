/*
 * Drives the statue end to end through the Game fixture. It covers placement and zone spacing,
 * discovery points and the statue screen, upgrades bought by clicks or packets, trusting by typed
 * name, carrying a statue as an item, and healing and guard spawning in a zone. Results are
 * checked on the block entity, on its StatueIndexData entry and on the text the client screen
 * draws.
 */
package com.midalin.block;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.midalin.Game;
import com.midalin.client.StatueScreen;
import com.midalin.data.*;
import com.midalin.entity.AchillesEntity;
import com.midalin.network.*;
import com.midalin.registry.ModItems;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class StatueTest {
    /**
     * AT is the ground block a statue is placed on, and S, AT.m_7494_(), is where the statue ends
     * up.
     */
    static final BlockPos AT = new BlockPos(3, 63, 0), S = AT.m_7494_();
    /**
     * JUnit makes a new instance for each test, so every test gets its own server with Steve and
     * Alex connected.
     */
    Game g = new Game();
    ServerPlayer alex = g.server.connect("Alex");

    String screen() { return String.join("|", g.mc.renderScreen().drawnText); }
    String last(ServerPlayer p) { return p.messages().get(p.messages().size() - 1); }
    StatueIndexData.Entry entry(StatueBlockEntity s) { return StatueIndexData.get(g.server).get(s.getStatueId()); }

    StatueBlockEntity placeAndUse() {
        StatueBlockEntity s = g.place(g.player, AT);
        g.player.f_8941_.useItemOn(MAIN_HAND, S, Direction.UP);
        return s;
    }

    @Test
    void placeSetsOwnerAndKeepsZonesApart() {
        StatueBlockEntity s = g.place(g.player, AT);
        assertEquals(g.player.m_20148_(), entry(s).owner());
        assertEquals("Steve", entry(s).ownerName());
        // Alex's statue 12 blocks along the x axis is refused with a message, while one 16 blocks
        // along is accepted.
        assertNull(g.place(alex, new BlockPos(15, 63, 0)));
        assertEquals(List.of("Too close to another statue's zone"), alex.messages());
        assertNotNull(g.place(alex, new BlockPos(19, 63, 0)));
    }

    @Test
    void useGivesPointsOnceAndOpensScreen() {
        placeAndUse();
        // A second use, this time on S.m_7494_(), adds no further message, so discovery points are
        // given only once.
        g.player.f_8941_.useItemOn(MAIN_HAND, S.m_7494_(), Direction.UP);
        assertEquals(List.of("Statue discovered: +5 points"), g.player.messages());
        assertEquals(S, assertInstanceOf(StatueScreen.class, g.mc.f_91080_).getPos());
        assertTrue(screen().matches(".*Owner: Steve\\|Your points: 5\\|Radius 0 \\(8 blocks\\)\\|Heal 0 .*\\|Guard 0 \\(no guard\\)\\|.*Upgrade \\(1\\).*"), screen());
    }

    @Test
    void upgradeByButtonSpendsPointsWithinRoom() {
        StatueBlockEntity s = placeAndUse();
        // The button at (300, 70) raises the radius. One level costs 1 point, taking Steve from 5
        // points to 4 and the zone from 8 to 9 blocks.
        g.mc.mouseClick(300, 70);
        assertEquals(StatueStats.radius(1), entry(s).radius());
        assertTrue(screen().contains("Your points: 4|Radius 1 (9 blocks)"), screen());
        // Alex's statue, 17 blocks from Steve's, leaves no room for Steve's radius to grow again,
        // so the second click is refused.
        assertNotNull(g.place(alex, new BlockPos(20, 63, 0)));
        g.mc.mouseClick(300, 70);
        assertEquals("Too close to another statue's zone", last(g.player));
        // Four heal clicks at (300, 94) spend the last 4 points. After that, both the guard click
        // and the packet sent directly, bypassing the screen, are refused by the server.
        for (int i = 0; i < 4; i++) g.mc.mouseClick(300, 94);
        g.mc.mouseClick(300, 118);
        NetworkHandler.CHANNEL.sendToServer(new UpgradePacket(S, UpgradePacket.GUARD));
        assertEquals("Not enough points (1 needed)", last(g.player));
        assertTrue(screen().contains("Your points: 0|Radius 1 (9 blocks)|Heal 4 (0.6 per second)|Guard 0"), screen());
    }

    @Test
    void trustAndUntrustByName() {
        StatueBlockEntity s = placeAndUse();
        // The lowercase name still finds the online player Alex, and the list shows his name as it
        // is spelled in the game.
        g.mc.typeText("alex");
        g.mc.mouseClick(240, 150);
        assertTrue(s.isAllowed(alex) && entry(s).isAllowed(alex.m_20148_()));
        assertTrue(screen().contains("Trusted: Alex"), screen());
        g.mc.typeText("Alex");
        g.mc.mouseClick(320, 150);
        assertFalse(s.isAllowed(alex) || entry(s).isAllowed(alex.m_20148_()));
        g.mc.typeText("Nobody");
        g.mc.mouseClick(240, 150);
        assertEquals("No player named Nobody is online", last(g.player));
        assertTrue(screen().contains("Nobody else is trusted"), screen());
    }

    @Test
    void ownerCarriesStatueWithItsData() {
        StatueBlockEntity s = placeAndUse();
        UUID id = s.getStatueId();
        g.mc.mouseClick(300, 70);
        // Alex cannot break the statue in survival or in creative; only the owner can.
        assertFalse(alex.f_8941_.destroyBlock(S.m_7494_()));
        alex.m_143403_(GameType.CREATIVE);
        assertFalse(alex.f_8941_.destroyBlock(S));
        assertTrue(g.player.f_8941_.destroyBlock(S.m_7494_()));
        assertTrue(g.level.m_8055_(S).m_60795_());
        // Breaking the statue removes its index entry and leaves Steve holding an item whose
        // tooltip carries the owner and levels.
        assertNull(entry(s));
        ItemStack item = g.player.m_21205_();
        assertEquals(List.of("Statue of Achilles", "Owner: Steve", "Radius 1, Heal 0, Guard 0"),
                item.m_41651_(g.player, TooltipFlag.NORMAL).stream().map(Component::getString).toList());
        // Placed again by Alex far away, the statue keeps its id, keeps Steve as owner and keeps
        // its radius level.
        StatueBlockEntity again = g.place(alex, item, new BlockPos(40, 63, 0));
        assertEquals(id, again.getStatueId());
        assertEquals(g.player.m_20148_(), entry(again).owner());
        assertEquals(StatueStats.radius(1), entry(again).radius());
    }

    @Test
    void zoneHealsAllowedPlayersAndKeepsOneGuard() {
        ItemStack item = new ItemStack(ModItems.STATUE.get());
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("HealLevel", 100);
        tag.m_128405_("GuardLevel", 100);
        // The placed statue takes over the levels in the item's BlockEntityTag, here 100 heal and
        // 100 guard.
        item.m_41700_("BlockEntityTag", tag);
        g.place(g.player, item, AT);
        g.player.f_8941_.useItemOn(MAIN_HAND, S, Direction.UP);
        assertTrue(screen().contains("|Heal 100 (3.0 per second)|Guard 100 (60 HP, 10.0 damage)|"), screen());
        g.player.m_21153_(10);
        alex.m_21153_(10);
        g.tick(20);
        // At 3.0 per second, 20 ticks raise Steve from 10 to 13 health, while Alex, who is not
        // trusted, stays at 10.
        assertEquals(13, g.player.m_21223_());
        assertEquals(10, alex.m_21223_());
        g.tick(40);
        List<AchillesEntity> guards = g.level.m_6443_(AchillesEntity.class, new AABB(-50, 0, -50, 50, 99, 50), e -> true);
        // After 60 ticks in all, exactly one guard has spawned, posted at S with the guard health
        // for level 100.
        assertEquals(1, guards.size());
        assertEquals(S, guards.get(0).getGuardPost());
        assertEquals(StatueStats.guardHealth(100), guards.get(0).m_21233_(), 1e-4);
    }
}
