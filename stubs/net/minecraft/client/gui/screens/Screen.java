// Stand-in for Minecraft 1.20.1, not the game's code: a GUI screen holding widgets; a click goes to the widgets first.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.components.events.*;
import net.minecraft.network.chat.*;

public abstract class Screen implements GuiEventListener {
    protected final Component f_96539_;
    public int f_96543_, f_96544_;
    protected Font f_96547_;
    final List<AbstractWidget> widgets = new ArrayList<>();
    GuiEventListener focused;

    protected Screen(Component title) { f_96539_ = title; }

    public final void m_6575_(Minecraft mc, int w, int h) {
        f_96547_ = mc.f_91062_;
        f_96543_ = w;
        f_96544_ = h;
        widgets.clear();
        focused = null;
        m_7856_();
    }

    protected void m_7856_() {}
    protected <T extends AbstractWidget> T m_142416_(T w) { widgets.add(w); return w; }
    public List<? extends GuiEventListener> m_6702_() { return widgets; }
    public GuiEventListener m_7222_() { return focused; }
    public void m_7522_(GuiEventListener l) { focused = l; }
    public void m_88315_(GuiGraphics g, int mx, int my, float partialTick) { for (AbstractWidget w : widgets) w.m_88315_(g, mx, my, partialTick); }
    /**
     * One flat fill, unlike Minecraft, which draws a gradient over a level and a dirt texture
     * without one.
     */
    public void m_280273_(GuiGraphics g) { g.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }

    public boolean m_6375_(double x, double y, int button) {
        for (AbstractWidget w : List.copyOf(widgets)) if (w.m_6375_(x, y, button)) { focused = w; return true; }
        return false;
    }

    public boolean m_5534_(char c, int modifiers) { return focused != null && focused.m_5534_(c, modifiers); }
    public void m_86600_() {}
    public void m_7379_() { Minecraft.m_91087_().m_91152_(null); }
    public boolean m_7043_() { return true; }
}
