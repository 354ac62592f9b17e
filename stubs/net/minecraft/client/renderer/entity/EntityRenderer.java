// Stand-in for Minecraft 1.20.1, not the game's code: draws one kind of entity.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.gui.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import org.joml.*;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {}

    public abstract ResourceLocation m_5478_(T entity);

    // Host step: one frame of the entity; returns the pose its model is drawn with. The texture must exist.
    public Matrix4f render(T entity, float yaw, float partialTick, PoseStack pose) {
        GuiGraphics.texture(m_5478_(entity));
        return new Matrix4f(pose.m_85850_().m_252922_());
    }
}
