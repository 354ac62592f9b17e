// Stand-in for Minecraft 1.20.1, not the game's code: the damage type tags the mod reads.
package net.minecraft.tags;

import net.minecraft.world.damagesource.*;

public class DamageTypeTags {
    public static final TagKey<DamageType> f_268738_ = new TagKey<>();
}
