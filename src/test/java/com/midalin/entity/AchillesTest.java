/*
 * Exercises the Achilles mob: idle practice swings, tripping and getting up as the client draws
 * him, and chasing and returning to a guard post. It also checks that he keeps his guard post and
 * stats across a restart. upright() reads the render transform to tell whether he is drawn
 * standing or lying down.
 */
package com.midalin.entity;

import static org.junit.jupiter.api.Assertions.*;
import com.midalin.Game;
import com.midalin.registry.ModEntities;
import com.midalin.registry.ModSounds;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class AchillesTest {
    Game g = new Game();
    AchillesEntity a = ModEntities.ACHILLES.get().spawn(g.level, new BlockPos(20, 64, 0), MobSpawnType.NATURAL);

    boolean practising() { return a.f_21345_.getRunningGoals().stream().anyMatch(x -> x instanceof AchillesEntity.PracticeSwingGoal); }

    /** How upright the client draws him: 1 standing, 0 lying face down. */
    float upright() { return EntityRenderers.getRenderer(a).render(a, 0, 0, new PoseStack()).transformDirection(new Vector3f(0, 1, 0)).y; }

    @Test void practisesFourSwingsWhenIdle() {
        // Waits up to 5000 ticks for the practice goal to start, then counts the ticks it runs: 40
        // ticks for 4 swings.
        for (int n = 0; !practising(); n++) { assertTrue(n < 5000); g.server.tick(); }
        int run = 0;
        for (; practising(); run++) g.server.tick();
        assertEquals(40, run);
        assertEquals(4, a.swings);
    }

    @Test void tripsGetsUpAndGuardReturnsToPost() {
        a.setGuardPost(new BlockPos(0, 64, 0));
        a.m_6710_(EntityType.ZOMBIE.spawn(g.level, new BlockPos(42, 64, 0), MobSpawnType.NATURAL));
        a.trip(50); g.server.tick(10);
        // The first trip lasts 50 ticks. After 10 + 39 = 49 ticks he is still down and has not
        // moved, and one more tick stands him up. The trip of 500 changed nothing.
        a.trip(500); g.server.tick(39); // ignored while down
        assertTrue(a.isTripped()); assertEquals(20.5, a.m_20185_()); assertEquals(0, upright(), 1e-6);
        g.server.tick(); assertFalse(a.isTripped()); assertEquals(1, upright(), 1e-6);
        double far = 0; // chases, drops the target beyond 24 blocks from the post, walks back
        // A squared distance of 144 means he is within 12 blocks of the post. The farthest x he
        // reached shows he gave up on the zombie at 42 just past 24 blocks out.
        for (int n = 0; a.m_20275_(.5, 64, .5) > 144; n++) { assertTrue(n < 2000); g.server.tick(); far = Math.max(far, a.m_20185_()); }
        assertTrue(far > 24 && far < 25.5);
    }

    @Test void postedGuardKeepsPostAndStatsOverRestart() {
        a.m_21153_(6); a.setGuardPost(new BlockPos(7, 64, -9)); a.setGuardStats(5, 200);
        g.server.restart();
        AchillesEntity b = (AchillesEntity) g.level.getEntities().stream().filter(e -> e instanceof AchillesEntity).findFirst().orElseThrow();
        assertNotSame(a, b);
        for (AchillesEntity e : new AchillesEntity[]{a, b}) {
            // The old and the reloaded mob must agree on every value, so health, tier, level and
            // attributes all survive the restart.
            assertEquals(72, e.m_21233_()); assertEquals(36, e.m_21223_()); assertEquals(3, e.getGuardTier()); assertEquals(100, e.getGuardLevel());
            assertEquals(12.25, e.m_21133_(Attributes.f_22281_), 1e-9); assertEquals(.375, e.m_21133_(Attributes.f_22279_), 1e-9);
        }
        assertEquals(new BlockPos(7, 64, -9), b.getGuardPost());
        b.trip(40);
        var s = g.level.sounds.get(g.level.sounds.size() - 1);
        assertEquals(ModSounds.ACHILLES_TRIP.get().id(), s.id());
        // The trip sound plays where b stands, the same 20.5, 64, 0.5 where a stood.
        assertEquals(0, s.at().m_82546_(new Vec3(20.5, 64, .5)).m_82553_());
    }
}
