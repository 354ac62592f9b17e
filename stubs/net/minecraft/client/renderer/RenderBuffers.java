// Stand-in for Minecraft 1.20.1, not the game's code: the client's shared buffers.
package net.minecraft.client.renderer;

public class RenderBuffers {
    final MultiBufferSource.BufferSource source = new MultiBufferSource.BufferSource();

    public MultiBufferSource.BufferSource m_110104_() { return source; }
}
