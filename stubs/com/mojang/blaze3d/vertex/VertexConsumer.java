// Stand-in for Minecraft 1.20.1, not the game's code: the sink vertex positions are written into.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z);
    /**
     * Colour is dropped here, whereas the game's consumers record it.
     */
    default VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
    default VertexConsumer m_252939_(Matrix3f m, float x, float y, float z) { return this; }
    default void m_5752_() {}

    default VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) {
        Vector4f v = m.transform(new Vector4f(x, y, z, 1));
        return m_5483_(v.x, v.y, v.z);
    }
}
