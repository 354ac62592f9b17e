// Stand-in for Minecraft 1.20.1, not the game's code: a wolf.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Wolf extends TamableAnimal {
    public Wolf(EntityType<? extends Wolf> t, Level l) { super(t, l); }
}
