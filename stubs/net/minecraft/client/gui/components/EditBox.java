// Stand-in for Minecraft 1.20.1, not the game's code: a one-line text field with a length limit and a hint.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class EditBox extends AbstractWidget {
    final Font font;
    String value = "";
    int max = 32;
    Component hint;

    public EditBox(Font font, int x, int y, int w, int h, Component message) {
        super(x, y, w, h, message);
        this.font = font;
    }

    public void m_94199_(int n) { max = n; m_94144_(value); }
    public void m_257771_(Component h) { hint = h; }
    public String m_94155_() { return value; }
    public void m_94144_(String s) { value = s.length() > max ? s.substring(0, max) : s; }

    // Typed text goes at the end; characters the game refuses in chat are dropped.
    public boolean m_5534_(char c, int modifiers) {
        // Focus is not checked here, unlike Minecraft, which takes typed characters only while the
        // box is focused.
        if (!f_93624_ || !f_93623_) return false;
        if (c >= 32 && c != 127 && c != '\u00a7') m_94144_(value + c);
        return true;
    }

    void draw(GuiGraphics g, int mx, int my) {
        int ty = y + (f_93619_ - 8) / 2;
        g.m_280509_(x - 1, y - 1, x + f_93618_ + 1, y + f_93619_ + 1, 0xFFA0A0A0);
        g.m_280509_(x, y, x + f_93618_, y + f_93619_, 0xFF000000);
        if (value.isEmpty() && hint != null) {
            g.m_280056_(font, font.m_92834_(hint.getString(), f_93618_ - 8), x + 4, ty, 0x707070, false);
            return;
        }
        String shown = value;
        while (font.m_92895_(shown) > f_93618_ - 8) shown = shown.substring(1);
        g.m_280056_(font, shown, x + 4, ty, f_93623_ ? 0xE0E0E0 : 0x707070, true);
    }
}
