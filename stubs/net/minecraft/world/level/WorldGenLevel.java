// Stand-in for Minecraft 1.20.1, not the game's code: the level a feature generates into.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
    long m_7328_();
}
