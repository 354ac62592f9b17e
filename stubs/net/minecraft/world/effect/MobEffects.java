// Stand-in for Minecraft 1.20.1, not the game's code: status effects.
package net.minecraft.world.effect;

import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;

public class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect("speed", f_22279_, 0.2, MULTIPLY_TOTAL), f_19597_ = new MobEffect("slowness", f_22279_, -0.15, MULTIPLY_TOTAL),
        f_19600_ = new MobEffect("strength", f_22281_, 3, ADDITION), f_19613_ = new MobEffect("weakness", f_22281_, -4, ADDITION),
        f_19606_ = new MobEffect("resistance", null, 0, null), f_19607_ = new MobEffect("fire_resistance", null, 0, null), f_19617_ = new MobEffect("absorption", null, 0, null);
}
