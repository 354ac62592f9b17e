/*
 * Checks Hector: his boss bar and the effect he gains below half health, and his drops. It also
 * checks that his war cry hits survival players only, and that his hit does extra harm to a player
 * holding the mod's shield.
 */
package com.midalin.entity;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import com.midalin.Game;
import com.midalin.registry.*;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

class HectorTest {
    Game g = new Game();
    ServerPlayer p = g.player, q = g.server.connect("Alex");

    HectorEntity hector(int z) { return ModEntities.HECTOR.get().spawn(g.level, new BlockPos(0, 64, z), MobSpawnType.NATURAL); }

    @Test void bossBarHardeningAndDrops() {
        var h = hector(10); var bar = p.bossBars.iterator().next();
        // At 80 of his 160 health the bar reads 0.5 and the effect is not there yet; one point
        // less, at 79, brings it.
        h.m_21153_(80); g.server.tick();
        assertEquals(.5f, bar.getProgress()); assertNull(h.m_21124_(f_19606_));
        h.m_21153_(79); g.server.tick(); assertNotNull(h.m_21124_(f_19606_));
        // A sword hit at 1 health kills him and removes the bar from Steve.
        h.m_21153_(1); g.hold(p, ModItems.SWORD.get()); p.f_8941_.attack(h); g.server.tick();
        assertTrue(p.bossBars.isEmpty());
        var d = g.level.m_6443_(ItemEntity.class, h.m_20191_().m_82400_(2), e -> true);
        assertEquals(1, d.size()); // his sword and shield never drop
        var s = d.get(0).m_32055_();
        assertSame(ModItems.TROJAN_BRONZE.get(), s.m_41720_()); assertTrue(s.m_41613_() >= 4 && s.m_41613_() <= 6);
    }

    @Test void warCryWeakensSurvivalPlayers() {
        p.m_143403_(GameType.CREATIVE); q.m_143403_(GameType.CREATIVE);
        HectorEntity h = hector(3), idle = hector(-45);
        // Both players stay creative through 199 ticks. Steve then switches to survival and hits
        // h, and on the next tick the cry goes off.
        g.server.tick(199);
        p.m_143403_(GameType.SURVIVAL); p.f_8941_.attack(h); g.server.tick();
        assertNotNull(h.m_21124_(f_19600_)); assertNull(idle.m_21124_(f_19600_)); // no target, no cry
        assertNotNull(p.m_21124_(f_19613_)); assertNull(q.m_21124_(f_19613_));
        assertTrue(p.messages().contains("Hector's war cry weakens you!"));
    }

    @Test void bonusHitOnAchillesGearHolders() {
        q.setItemInHand(OFF_HAND, new ItemStack(ModItems.SHIELD.get()));
        var h = hector(2);
        for (ServerPlayer x : List.of(p, q)) {
            // Both players start at the same 40 health so the results can be compared; the one
            // holding the shield ends 8 lower.
            x.m_21051_(Attributes.f_22276_).m_22100_(40); x.m_21153_(40);
            h.m_7327_(x); assertNotNull(x.m_21124_(f_19597_));
        }
        assertEquals(p.m_21223_() - 8, q.m_21223_());
    }
}
