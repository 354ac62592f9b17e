// Stand-in for Minecraft 1.20.1, not the game's code: a stack of pose matrices (JOML).
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
    final Deque<Pose> stack = new ArrayDeque<>(List.of(new Pose(new Matrix4f())));

    public void m_85836_() { stack.push(new Pose(new Matrix4f(m_85850_().m))); }
    public void m_85849_() { stack.pop(); }
    public void m_85837_(double x, double y, double z) { m_85850_().m.translate((float) x, (float) y, (float) z); }
    public void m_85841_(float x, float y, float z) { m_85850_().m.scale(x, y, z); }
    public void m_252781_(Quaternionf q) { m_85850_().m.rotate(q); }
    public Pose m_85850_() { return stack.peek(); }

    public record Pose(Matrix4f m) {
        public Matrix4f m_252922_() { return m; }
        /**
         * Derived afresh on each call. The game's Pose stores its normal matrix.
         */
        public Matrix3f m_252943_() { return m.normal(new Matrix3f()); }
    }
}
