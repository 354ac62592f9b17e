// Stand-in for Minecraft 1.20.1, not the game's code: an int array tag (UUIDs are four ints).
package net.minecraft.nbt;

import java.util.*;

public class IntArrayTag implements Tag {
    final int[] a;

    public IntArrayTag(int[] a) { this.a = a; }
    public byte m_7060_() { return 11; }
    public Tag m_6426_() { return new IntArrayTag(a.clone()); }
    public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(a, t.a); }
    public int hashCode() { return Arrays.hashCode(a); }
}
