// Stand-in for Minecraft 1.20.1, not the game's code: the game modes.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

    public int m_46392_() { return ordinal(); }
    public static GameType m_46393_(int id) { return id >= 0 && id < 4 ? values()[id] : SURVIVAL; }
}
