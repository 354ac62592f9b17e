// Stand-in for Minecraft 1.20.1, not the game's code: rotates and scales the pose the model is drawn with.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import com.mojang.math.*;
import net.minecraft.world.entity.*;
import org.joml.*;

public abstract class LivingEntityRenderer<T extends LivingEntity, M> extends EntityRenderer<T> {
    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadow) { super(context); }

    public Matrix4f render(T entity, float yaw, float partialTick, PoseStack pose) {
        // Only turns the pose by yaw, unlike Minecraft, which also flips, scales and shifts it
        // before drawing the model.
        pose.m_85836_();
        m_7523_(entity, pose, entity.f_19797_ + partialTick, yaw, partialTick);
        m_7546_(entity, pose, partialTick);
        Matrix4f m = super.render(entity, yaw, partialTick, pose);
        pose.m_85849_();
        return m;
    }

    protected void m_7523_(T entity, PoseStack pose, float age, float yaw, float partialTick) { pose.m_252781_(Axis.YP.m_252977_(180 - yaw)); }
    protected void m_7546_(T entity, PoseStack pose, float partialTick) {}
}
