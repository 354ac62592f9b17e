// Stand-in for Minecraft 1.20.1, not the game's code: a fixed-width font (6 px a char) that measures and wraps text.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.util.*;

public class Font {
    /**
     * Every character is 6 px wide, whereas the game's font measures each glyph.
     */
    public int m_92895_(String s) { return s.length() * 6; }
    public int m_92724_(FormattedCharSequence s) { return m_92895_(s.text()); }
    public String m_92834_(String s, int w) { return s.substring(0, Math.max(0, Math.min(s.length(), w / 6))); }

    public List<FormattedCharSequence> m_92923_(Component text, int w) {
        List<FormattedCharSequence> out = new ArrayList<>();
        // Styles are lost: each line keeps only plain text.
        for (String para : text.getString().split("\n", -1)) {
            String line = "";
            for (String word : para.split(" ", -1)) {
                String joined = line.isEmpty() ? word : line + " " + word;
                if (m_92895_(joined) <= w || line.isEmpty() && word.isEmpty()) {
                    line = joined;
                    continue;
                }
                if (!line.isEmpty()) out.add(FormattedCharSequence.of(line));
                for (String part; m_92895_(word) > w && w >= 6; word = word.substring(part.length())) out.add(FormattedCharSequence.of(part = m_92834_(word, w)));
                line = word;
            }
            out.add(FormattedCharSequence.of(line));
        }
        return out;
    }
}
