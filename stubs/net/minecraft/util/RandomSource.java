// Stand-in for Minecraft 1.20.1, not the game's code: a seeded random source.
package net.minecraft.util;

import java.util.*;

public interface RandomSource {
    static RandomSource m_216335_(long seed) { Random r = new Random(seed); return () -> r; }
    static RandomSource m_216327_() { return m_216335_(new Random().nextLong()); }
    Random rng();
    default int m_188503_(int n) { return rng().nextInt(n); }
    default float m_188501_() { return rng().nextFloat(); }
    default double m_188500_() { return rng().nextDouble(); }
}
