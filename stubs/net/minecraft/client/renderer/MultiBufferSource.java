// Stand-in for Minecraft 1.20.1, not the game's code: buffers by render type; the positions drawn are kept.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import org.joml.*;

public interface MultiBufferSource {
    class BufferSource implements VertexConsumer {
        public final List<Vector3f> drawn = new ArrayList<>();

        public VertexConsumer m_6299_(RenderType type) { return this; }
        public VertexConsumer m_5483_(double x, double y, double z) { drawn.add(new Vector3f((float) x, (float) y, (float) z)); return this; }
        /**
         * Draws nothing and keeps drawn, unlike Minecraft, which draws the batch here.
         */
        public void m_109912_(RenderType type) {}
    }
}
