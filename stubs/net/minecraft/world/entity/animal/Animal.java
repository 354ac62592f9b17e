// Stand-in for Minecraft 1.20.1, not the game's code: an animal.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class Animal extends PathfinderMob {
    protected Animal(EntityType<? extends Animal> t, Level l) { super(t, l); }
}
