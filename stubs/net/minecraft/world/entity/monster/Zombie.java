// Stand-in for Minecraft 1.20.1, not the game's code: a zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.goal.target.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class Zombie extends Monster {
    public Zombie(EntityType<? extends Zombie> t, Level l) { super(t, l); }
    /**
     * Only three goals here; the game's zombie also strolls and targets villagers and iron golems.
     */
    protected void m_8099_() {
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1, false));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }
}
