// Stand-in for Minecraft 1.20.1, not the game's code: a kind of geometry batch.
package net.minecraft.client.renderer;

public class RenderType {
    static final RenderType LINES = new RenderType();

    public static RenderType m_110504_() { return LINES; }
}
