// Stand-in for Minecraft 1.20.1, not the game's code: a status effect.
package net.minecraft.world.effect;

import net.minecraft.world.entity.ai.attributes.*;

public record MobEffect(String id, Attribute attribute, double amount, AttributeModifier.Operation op) {}
