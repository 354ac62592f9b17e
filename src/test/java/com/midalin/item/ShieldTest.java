/*
 * Checks the mod's shield. Held in the off hand beside the mod's sword, it sets attribute f_22278_
 * and keeps two effects on the player. When raised, it answers a blocked melee hit with reflected
 * damage, a heal and a shockwave that has a cooldown. It also turns back arrows that come from the
 * front. raise() holds a shield in the main hand and uses it, which puts the player in the
 * blocking state the last two tests need.
 */
package com.midalin.item;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static com.midalin.item.SwordTest.*;
import com.midalin.Game;
import com.midalin.registry.ModItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class ShieldTest {
    Game g = new Game();
    ServerPlayer p = g.player;
    Item s = ModItems.SHIELD.get();

    void raise(Item shield) { g.hold(p, shield); p.f_8941_.useItem(H); }

    @Test void handBonusAndPassiveEffects() {
        g.hold(p, ModItems.SWORD.get()); p.setItemInHand(OFF_HAND, new ItemStack(s));
        // Expected value of f_22278_ with the sword in the main hand and the shield in the off
        // hand.
        assertEquals(.6, p.m_21133_(Attributes.f_22278_), 1e-9);
        g.server.tick(20); assertNotNull(p.m_21124_(f_19607_)); assertNotNull(p.m_21124_(f_19606_));
        p.setItemInHand(OFF_HAND, ItemStack.EMPTY); g.server.tick(61); // the sword alone gives none
        // With the shield gone, f_19607_ has lapsed after 61 ticks.
        assertNull(p.m_21124_(f_19607_));
    }

    @Test void blockStrikesBackHealsAndShockwaves() {
        ServerPlayer o = g.server.connect("Alex");
        var a = at(g, EntityType.IRON_GOLEM, .5, 3.5); var b = at(g, EntityType.IRON_GOLEM, 4.5, .5);
        var pet = at(g, EntityType.WOLF, -2.5, .5);
        pet.setOwnerUUID(p.m_20148_());
        // The player starts at 10 health and ends on 12. Golem a falls from 100 to 70, which is 30
        // reflected.
        raise(s); p.m_21153_(10); a.m_7327_(p);
        assertEquals(12, p.m_21223_()); assertEquals(70, a.m_21223_()); // twice the 15 blocked
        // The shockwave takes 8 from golem b. The owned wolf keeps its 8 and the other player,
        // Alex, keeps 20.
        assertEquals(92, b.m_21223_()); assertEquals(8, pet.m_21223_()); assertEquals(20, o.m_21223_());
        // After 159 ticks a fresh golem b is spared by the second block, because the shockwave is
        // still cooling down. One more tick, 160 in all, and it fires again.
        g.server.tick(159); b = at(g, EntityType.IRON_GOLEM, 4.5, .5); a.m_7327_(p);
        assertEquals(100, b.m_21223_());
        g.server.tick(); a.m_7327_(p);
        assertEquals(92, b.m_21223_());
    }

    /**
     * Places the arrow at x 0.5, height 65, z as given, flying toward z 0 at speed 1. arrow(3)
     * comes from +z, in front of a player at yaw 0, and arrow(-3) comes from behind.
     */
    Arrow arrow(double z) {
        Arrow a = EntityType.ARROW.m_20615_(g.level);
        a.m_6034_(.5, 65, z); a.m_20256_(new Vec3(0, 0, -Math.signum(z))); return a;
    }

    @Test void reflectsArrowsFromTheFrontOnly() {
        raise(s);
        Arrow f = arrow(3);
        // hitEntity returns false. The arrow then belongs to the player, and its z speed goes from
        // -1 to +1.6.
        assertFalse(f.hitEntity(p)); assertSame(p, f.getOwner()); assertEquals(1.6, f.m_20184_().f_82481_, 1e-6);
        // From behind the arrow lands and takes the player from 20 to 18.
        assertTrue(arrow(-3).hitEntity(p)); assertEquals(18, p.m_21223_());
        raise(Items.f_42740_); // a plain shield does not reflect
        assertTrue(arrow(3).hitEntity(p));
    }
}
