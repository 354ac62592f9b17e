// Stand-in for Minecraft 1.20.1, not the game's code: a string tag.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public static StringTag m_129297_(String v) { return new StringTag(v); }
    public byte m_7060_() { return 8; }
    public Tag m_6426_() { return this; }
}
