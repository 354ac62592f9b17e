// Stand-in for Minecraft 1.20.1, not the game's code: an NBT value (ids 1 byte .. 6 double, 8 string, 9 list, 10 compound, 11 int array).
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();
    Tag m_6426_();
}
