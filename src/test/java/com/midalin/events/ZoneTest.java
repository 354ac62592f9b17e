/*
 * Checks that a placed statue shields the ground around it from players who do not own it, from
 * mobs and from the world, while its owner and anyone the owner trusts may still act there. Each
 * test gets a fresh Game in which the owner o places a statue at 3,63,3 and the stranger s
 * connects as Alex. The helpers act either through a server player's gameMode or by posting Forge
 * events straight to the bus. A post that returns true means some handler cancelled the event.
 */
package com.midalin.events;

import com.midalin.Game;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.*;
import net.minecraftforge.eventbus.api.*;
import org.junit.jupiter.api.*;
import static net.minecraft.core.Direction.*;
import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

class ZoneTest {
    /**
     * Built once and shared by every test, so each hold gives the same Item for block f_50222_.
     */
    static final Item STONE = new BlockItem(Blocks.f_50222_, new Item.Properties());
    Game g = new Game();
    /**
     * The instance initializer has o place the statue, so every test starts with exactly one zone.
     * Its edge at 3.5 + 8 = 11.5 leaves column 11 inside and column 12 outside.
     */
    ServerPlayer o = g.player, s = g.server.connect("Alex");
    { g.place(o, new BlockPos(3, 63, 3)); } // zone of radius 8 round x 3.5, z 3.5

    /**
     * The assertions read a true result as a refusal.
     */
    static boolean post(Event e) { return MinecraftForge.EVENT_BUS.post(e); }
    /**
     * Every position lies on the row z = 3, which runs through the statue, so only x and height
     * vary.
     */
    static BlockPos at(int x, int y) { return new BlockPos(x, y, 3); }
    /**
     * True when block f_50222_ stands at height 64 in column x, which is where the placements in
     * these tests land.
     */
    boolean stone(int x) { return g.level.m_8055_(at(x, 64)).m_60713_(Blocks.f_50222_); }
    /**
     * Clicks face f of the block at (x, y), so the new block goes to the neighbour on that face:
     * use(s, 12, 64, WEST) aims at 11,64.
     */
    void use(ServerPlayer p, int x, int y, Direction f) { g.hold(p, STONE); p.f_8941_.useItemOn(MAIN_HAND, at(x, y), f); }
    <T extends Entity> T spawn(EntityType<T> t, int x) { return t.spawn(g.level, at(x, 64), MobSpawnType.NATURAL); }

    @Test void strangerRefusedOwnerAndTrustedAllowed() {
        Wolf w = spawn(EntityType.WOLF, 8);
        // A break through gameMode fails, and both the click event and the break event come back
        // cancelled.
        assertFalse(s.f_8941_.destroyBlock(at(6, 63)));
        assertTrue(post(new PlayerInteractEvent.LeftClickBlock(s, at(6, 63), UP)));
        assertTrue(post(new BlockEvent.BreakEvent(g.level, at(6, 63), g.level.m_8055_(at(6, 63)), s)));
        use(s, 6, 63, UP);
        // The target 12,64 lies past 11.5, so this placement stands, and stone(12) is true below.
        use(s, 12, 63, UP); // outside
        // The clicked block is outside the zone, but the target 11,64 is inside, so the placement
        // is refused.
        use(s, 12, 64, WEST); // from outside into the zone
        assertTrue(post(new PlayerInteractEvent.EntityInteract(s, MAIN_HAND, w)));
        assertFalse(s.f_8941_.attack(w));
        // The zombie is spawned far away and then moved into the zone at x 8. The stranger may
        // still hit it there.
        Zombie z = spawn(EntityType.ZOMBIE, 20); z.m_6034_(8, 64, 3.5);
        assertTrue(s.f_8941_.attack(z));
        assertEquals(20, s.m_21223_()); // the swing at the wolf was stopped, not reflected
        assertEquals(List.of(false, true, false), List.of(stone(6), stone(12), stone(11)));
        use(o, 6, 63, UP);
        assertTrue(stone(6));
        // False here: nothing cancels the owner's interaction with the wolf.
        assertFalse(post(new PlayerInteractEvent.EntityInteract(o, MAIN_HAND, w)));
        assertTrue(o.f_8941_.attack(w));
        ((com.midalin.block.StatueBlockEntity) g.level.m_7702_(at(3, 64))).trust(o, "Alex", true);
        assertTrue(s.f_8941_.destroyBlock(at(6, 64)));
    }

    @Test void ownerPlacesFromHisZoneEdgeOnlyInsideIt() {
        g.place(s, new BlockPos(20, 63, 3)); // Alex's zone starts at x 12, where Steve's ends
        // Clicking the top of 11,63 places the block at 11,64, the last column of o's zone.
        use(o, 11, 63, UP);
        // EAST aims at 12,64, in Alex's zone, and is refused. WEST aims at 10,64, inside o's zone,
        // and is allowed.
        use(o, 11, 64, EAST);
        use(o, 11, 64, WEST);
        assertEquals(List.of(true, false, true), List.of(stone(11), stone(12), stone(10)));
    }

    @Test void damageCancelledAndReflected() {
        Zombie z = spawn(EntityType.ZOMBIE, 20);
        Wolf w = spawn(EntityType.WOLF, 8);
        assertTrue(z.m_7327_(s)); // strangers are not shielded, and nothing is reflected
        assertEquals(20, z.m_21223_());
        assertFalse(w.m_6469_(w.m_269291_().m_269075_(s), 4)); // a stranger hurts no animal, the hit comes back
        // 20 - 4: the stranger takes back the 4 he dealt the wolf.
        assertEquals(16, s.m_21223_());
        // The owner takes no hit, yet the zombie drops from 20 to 17, so 3 is reflected.
        assertFalse(z.m_7327_(o));
        assertEquals(List.of(20f, 17f), List.of(o.m_21223_(), z.m_21223_()));
        // Damage of type outOfWorld still reaches the owner.
        assertTrue(o.m_6469_(o.m_269291_().outOfWorld(), 5));
    }

    @Test void worldKeptSafeInside() {
        // A natural zombie spawn inside the zone comes back null.
        assertNull(spawn(EntityType.ZOMBIE, 8));
        Zombie z = spawn(EntityType.ZOMBIE, 20);
        Wolf w = spawn(EntityType.WOLF, 8);
        EntityMobGriefingEvent grief = new EntityMobGriefingEvent(z);
        // At x 20 the zombie is outside the zone, so its griefing check stays DEFAULT. After it
        // moves to x 8 the result becomes DENY.
        post(grief);
        assertEquals(Event.Result.DEFAULT, grief.getResult());
        z.m_6034_(8, 64, 3);
        post(grief = new EntityMobGriefingEvent(z));
        assertEquals(Event.Result.DENY, grief.getResult());
        // Trampling at 6,63, inside the zone, is cancelled. At 20,63 it is not.
        assertTrue(post(new BlockEvent.FarmlandTrampleEvent(g.level, at(6, 63), g.level.m_8055_(at(6, 63)), 1, z)));
        assertFalse(post(new BlockEvent.FarmlandTrampleEvent(g.level, at(20, 63), g.level.m_8055_(at(20, 63)), 1, z)));
        // f_50083_ is set at columns 6 and 20. After one tick, only column 6, inside the zone,
        // reports m_60795_.
        for (int x : new int[]{6, 20}) g.level.m_7731_(at(x, 64), Blocks.f_50083_.m_49966_(), 3);
        g.tick(1);
        assertEquals(List.of(true, false), List.of(g.level.m_8055_(at(6, 64)).m_60795_(), g.level.m_8055_(at(20, 64)).m_60795_()));
        // The blast is centred at 14,64,3, outside the zone. Its block 10,63 lies inside and is
        // dropped from the list, while 14,63 stays. The wolf is dropped from the hit list, but the
        // zombie stays, even though it too stands at x 8.
        Explosion ex = new Explosion(g.level, null, 14, 64, 3, 4);
        ex.m_46081_().addAll(List.of(at(10, 63), at(14, 63)));
        List<Entity> hit = new ArrayList<>(List.of(w, z));
        post(new ExplosionEvent.Detonate(g.level, ex, hit));
        assertEquals(List.of(at(14, 63)), ex.m_46081_());
        assertEquals(List.of(z), hit);
        for (int x : new int[]{12, 19}) g.level.m_7731_(at(x, 64), Blocks.f_50222_.m_49966_(), 3);
        // A piston at 13 extending WEST would push the block at 12 into column 11, inside the
        // zone, so the event is cancelled. The piston at 20 pushes 19 to 18, which is outside.
        assertTrue(post(new PistonEvent.Pre(g.level, at(13, 64), WEST, PistonEvent.PistonMoveType.EXTEND)));
        assertFalse(post(new PistonEvent.Pre(g.level, at(20, 64), WEST, PistonEvent.PistonMoveType.EXTEND)));
        double x = z.m_20185_(); // it may have stepped toward Steve
        g.server.restart(); // the enemy inside the zone comes back, loaded from disk
        // Only one zombie exists after the restart, because the spawn inside the zone was refused.
        // It sits at the x saved just before.
        assertEquals(List.of(x), g.level.m_6443_(Zombie.class, new AABB(-50, 0, -50, 50, 99, 50), e -> true).stream().map(Entity::m_20185_).toList());
    }
}
