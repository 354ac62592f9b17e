// Stand-in for Minecraft 1.20.1, not the game's code: a monster.
package net.minecraft.world.entity.monster;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public abstract class Monster extends PathfinderMob implements Enemy {
    protected Monster(EntityType<? extends Monster> t, Level l) { super(t, l); f_21364_ = 5; }
    public static AttributeSupplier.Builder m_33035_() { return Mob.m_21552_().m_22266_(Attributes.f_22281_); }
    public static boolean m_219019_(EntityType<? extends Monster> t, ServerLevelAccessor l, MobSpawnType why, BlockPos pos, RandomSource r) {
        // Difficulty is not checked here; the game never spawns monsters on peaceful.
        return l.m_45524_(pos, 0) <= 7 && l.m_8055_(pos.m_7495_()).m_60783_(l, pos.m_7495_(), Direction.UP);
    }
}
