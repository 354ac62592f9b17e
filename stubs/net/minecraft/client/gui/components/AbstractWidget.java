// Stand-in for Minecraft 1.20.1, not the game's code: a widget with bounds, a message, active and visible flags.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.events.*;
import net.minecraft.network.chat.*;

public abstract class AbstractWidget implements GuiEventListener {
    protected int f_93618_, f_93619_;
    int x, y;
    Component message;
    public boolean f_93623_ = true, f_93624_ = true;

    public AbstractWidget(int x, int y, int w, int h, Component message) {
        this.x = x;
        this.y = y;
        f_93618_ = w;
        f_93619_ = h;
        this.message = message;
    }

    public int m_5711_() { return f_93618_; }
    public void m_93666_(Component m) { message = m; }
    public boolean m_5953_(double mx, double my) { return f_93623_ && f_93624_ && mx >= x && my >= y && mx < x + f_93618_ && my < y + f_93619_; }

    /**
     * No click sound is played here, unlike Minecraft, which plays the button sound before
     * onClick.
     */
    public boolean m_6375_(double mx, double my, int button) {
        if (button != 0 || !m_5953_(mx, my)) return false;
        onClick();
        return true;
    }

    void onClick() {}

    public void m_88315_(GuiGraphics g, int mx, int my, float partialTick) { if (f_93624_) draw(g, mx, my); }

    abstract void draw(GuiGraphics g, int mx, int my);
}
