// Stand-in for Minecraft 1.20.1, not the game's code: a boss bar.
package net.minecraft.world;

import java.util.*;
import net.minecraft.network.chat.*;

public abstract class BossEvent {
    protected Component f_18840_;
    protected float f_146638_ = 1;

    /**
     * Drops the id, color and overlay, which the game stores.
     */
    public BossEvent(UUID id, Component name, BossBarColor c, BossBarOverlay o) { f_18840_ = name; }
    public Component getName() { return f_18840_; }
    public void m_6456_(Component n) { f_18840_ = n; }
    public float getProgress() { return f_146638_; }
    public void m_142711_(float p) { f_146638_ = p; }

    public enum BossBarColor { RED }
    public enum BossBarOverlay { PROGRESS }
}
