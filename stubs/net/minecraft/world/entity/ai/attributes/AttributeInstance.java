// Stand-in for Minecraft 1.20.1, not the game's code: an entity's attribute.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.*;

public class AttributeInstance {
    private final Attribute attr;
    private final Supplier<Collection<AttributeModifier>> mods;
    private double base;

    public AttributeInstance(Attribute a, double base, Supplier<Collection<AttributeModifier>> mods) { attr = a; this.base = base; this.mods = mods; }
    public double m_22115_() { return base; }
    public void m_22100_(double v) { base = v; }
    /**
     * Recomputed on each call; the game caches it until a modifier changes.
     */
    public double m_22135_() {
        double a = base, b = 1, c = 1;
        for (AttributeModifier m : mods.get()) switch (m.m_22217_()) {
            case ADDITION -> a += m.m_22218_();
            case MULTIPLY_BASE -> b += m.m_22218_();
            default -> c *= 1 + m.m_22218_();
        }
        return attr.m_6740_(a * b * c);
    }
}
