// Stand-in for Minecraft 1.20.1, not the game's code: a damage kind.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, boolean bypassesArmor) {}
