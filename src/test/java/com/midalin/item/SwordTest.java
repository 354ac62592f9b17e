/*
 * Checks the mod's sword, which the instance initializer puts in the main hand. A hit deals extra
 * damage, adds an effect and heals the player. Using the sword dashes along the facing, striking
 * what lies in the path except friends. Using it while sneaking grants five effects and then waits
 * a minute before the next use. at() is shared with ShieldTest; it spawns at a block position and
 * then sets the exact x and z.
 */
package com.midalin.item;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.InteractionResult.PASS;
import com.midalin.Game;
import com.midalin.registry.*;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import org.junit.jupiter.api.Test;

class SwordTest {
    static final InteractionHand H = InteractionHand.MAIN_HAND;
    Game g = new Game();
    ServerPlayer p = g.player;
    { g.hold(p, ModItems.SWORD.get()); }

    static <T extends Entity> T at(Game g, EntityType<T> t, double x, double z) {
        T e = t.spawn(g.level, BlockPos.m_274561_(x, 64, z), MobSpawnType.NATURAL);
        e.m_6034_(x, 64, z); return e;
    }

    @Test void hitSlowsHealsAndAddsFive() {
        var z = at(g, EntityType.ZOMBIE, .5, 2.5);
        // The player starts at 10 health so the heal can be measured.
        p.m_21153_(10); p.f_8941_.attack(z);
        assertEquals(1, z.m_21223_()); // 20 - 14 blade - 5
        // f_19597_ at amplifier 2, and the player's health rises from 10 to 13.
        assertEquals(2, z.m_21124_(f_19597_).m_19564_()); assertEquals(13, p.m_21223_());
    }

    @Test void chargeHitsThePathSparingFriends() {
        // The golem stands in the path at z 6.5 and the Achilles at z 3. One wolf stands aside at
        // x 2.7 and the owned wolf is behind at z 8.
        var hit = at(g, EntityType.IRON_GOLEM, .5, 6.5); var a = at(g, ModEntities.ACHILLES.get(), .5, 3);
        var aside = at(g, EntityType.WOLF, 2.7, 4); var pet = at(g, EntityType.WOLF, .5, 8);
        pet.setOwnerUUID(p.m_20148_());
        p.m_146926_(45); p.f_8941_.useItem(H); // looking down still dashes level
        // The golem falls from 100 to 82 and is thrown along +z.
        assertEquals(82, hit.m_21223_()); assertTrue(hit.m_20184_().f_82481_ > 1);
        // The wolf aside, the owned wolf and the Achilles all keep full health.
        for (LivingEntity e : new LivingEntity[]{aside, pet, a}) assertEquals(e.m_21233_(), e.m_21223_());
        assertEquals(2.8, p.m_20184_().f_82481_, 1e-6);
        // A second use right away returns PASS because of the cooldown. After 100 ticks the sword
        // works again.
        assertEquals(PASS, p.f_8941_.useItem(H));
        g.server.tick(100); assertNotEquals(PASS, p.f_8941_.useItem(H));
    }

    @Test void wrathEmpowersTenSecondsCoolsAMinute() {
        p.setShiftKeyDown(true); p.f_8941_.useItem(H);
        // Amplifiers of the five effects, in this order.
        assertEquals(List.of(2, 1, 1, 2, 0), Stream.of(f_19600_, f_19596_, f_19606_, f_19617_, f_19607_).map(e -> p.m_21124_(e).m_19564_()).toList());
        // 200 ticks, that is 10 seconds.
        assertEquals(200, p.m_21124_(f_19600_).m_19557_());
        assertTrue(p.messages().contains("The wrath of Achilles burns in you!"));
        // The first check is 1199 ticks after the use, and the sword is still refused. At 1200
        // ticks, one minute, it is ready again.
        p.setShiftKeyDown(false); g.server.tick(1199);
        assertEquals(PASS, p.f_8941_.useItem(H));
        g.server.tick(); assertNotEquals(PASS, p.f_8941_.useItem(H));
    }
}
