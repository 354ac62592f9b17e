// Stand-in for Minecraft 1.20.1, not the game's code: an applied effect.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration, amp;

    public MobEffectInstance(MobEffect e, int duration) { this(e, duration, 0); }
    public MobEffectInstance(MobEffect e, int duration, int amp, boolean ambient, boolean visible) { this(e, duration, amp); }
    public MobEffectInstance(MobEffect e, int duration, int amp, boolean ambient, boolean visible, boolean icon) { this(e, duration, amp); }
    public MobEffectInstance(MobEffect e, int duration, int amp) { effect = e; this.duration = duration; this.amp = amp; }
    public MobEffect m_19544_() { return effect; }
    public int m_19557_() { return duration; }
    public int m_19564_() { return amp; }
    public boolean m_19558_(MobEffectInstance o) {
        // A weaker, longer effect is dropped; the game keeps it hidden for when this one ends.
        if (o.amp < amp || o.amp == amp && o.duration <= duration) return false;
        amp = o.amp; duration = o.duration; return true;
    }
    public boolean tick() { return --duration > 0; }
}
