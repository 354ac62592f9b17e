/*
 * Renders the Hector entity with a humanoid model, one fixed texture and a uniform 1.2 scale.
 */
package com.midalin.client;

import com.midalin.entity.HectorEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HectorRenderer extends HumanoidMobRenderer<HectorEntity, HumanoidModel<HectorEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("achilles", "textures/entity/hector.png");

    public HectorRenderer(EntityRendererProvider.Context context) {
        // The 0.6F passed to the superclass is the shadow radius.
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.6F);
    }

    @Override
    public ResourceLocation m_5478_(HectorEntity entity) {
        // Every Hector entity shares this single texture, whatever its state.
        return TEXTURE;
    }

    @Override
    protected void m_7546_(HectorEntity entity, PoseStack poseStack, float partialTick) {
        // Uniform scaling makes the model 20% larger on all three axes.
        poseStack.m_85841_(1.2F, 1.2F, 1.2F);
    }
}
