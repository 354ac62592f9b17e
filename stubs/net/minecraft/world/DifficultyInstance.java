// Stand-in for Minecraft 1.20.1, not the game's code: local difficulty.
package net.minecraft.world;

public record DifficultyInstance(float m_19056_) {}
