// Stand-in for Minecraft 1.20.1, not the game's code: an attribute.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String m_22087_, double m_22082_, double min, double max) {
    public double m_6740_(double v) { return Double.isNaN(v) ? min : Math.max(min, Math.min(max, v)); }
}
