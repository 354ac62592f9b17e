// Stand-in for Minecraft 1.20.1, not the game's code: a number tag, its type by id.
package net.minecraft.nbt;

public record NumericTag(byte m_7060_, Number value) implements Tag {
    public Tag m_6426_() { return this; }
}
