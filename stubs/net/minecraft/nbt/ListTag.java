// Stand-in for Minecraft 1.20.1, not the game's code: a list of tags.
package net.minecraft.nbt;

import java.util.*;

/**
 * Takes mixed tag types, while Minecraft's list refuses a second type.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    public CompoundTag m_128728_(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public String m_128778_(int i) { return i < size() && get(i) instanceof StringTag s ? s.value() : ""; }
    public byte m_7060_() { return 9; }
    public ListTag m_6426_() { ListTag l = new ListTag(); for (Tag t : this) l.add(t.m_6426_()); return l; }
}
