/*
 * Draws Achilles with the shared player humanoid model and one fixed texture, and lays the model
 * face down when the entity reports it is tripped. The tip is added inside m_7523_ after the
 * parent's setup, so it applies on top of the normal body rotation and follows whichever way the
 * entity faces.
 */
package com.midalin.client;

import com.midalin.entity.AchillesEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AchillesRenderer extends HumanoidMobRenderer<AchillesEntity, HumanoidModel<AchillesEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("achilles", "textures/entity/achilles.png");

    public AchillesRenderer(EntityRendererProvider.Context context) {
        // Same shared humanoid layer as Hector, at player size; 0.5F is the shadow radius.
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(AchillesEntity entity) {
        // The same texture for every Achilles, whatever his state.
        return TEXTURE;
    }

    @Override
    protected void m_7523_(AchillesEntity entity, PoseStack poseStack, float ageInTicks, float rotationYaw,
                           float partialTicks) {
        // The parent's rotations come first; the lift and tip below build on them rather than
        // replacing them.
        super.m_7523_(entity, poseStack, ageInTicks, rotationYaw, partialTicks);
        // isTripped reads the synced flag, so the client sees the same state as the server.
        if (entity.isTripped()) {
            // Lifted by half the head's depth (4 px) so the face rests on the ground, then tipped
            // forward: -90 degrees about X turns his front down and his head the way he faced.
            poseStack.m_85837_(0.0, 0.25, 0.0);
            poseStack.m_252781_(Axis.XP.m_252977_(-90.0F));
        }
    }
}
