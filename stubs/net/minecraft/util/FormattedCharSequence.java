// Stand-in for Minecraft 1.20.1, not the game's code: a line of text ready to draw.
package net.minecraft.util;

public interface FormattedCharSequence {
    String text();

    static FormattedCharSequence of(String t) { return () -> t; }
}
