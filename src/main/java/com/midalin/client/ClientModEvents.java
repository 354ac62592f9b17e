/*
 * Registers the renderer factories for Hector and Achilles when the client's renderer-registration
 * event fires on the mod bus; the class annotation subscribes it, so nothing calls it directly,
 * and each factory is called with the renderer context to build its renderer.
 */
package com.midalin.client;

import com.midalin.registry.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only registrations on the mod bus; the server never loads this class.
 */
@Mod.EventBusSubscriber(modid = "achilles", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The game cannot draw an entity type without a renderer.
        event.registerEntityRenderer(ModEntities.HECTOR.get(), HectorRenderer::new);
        event.registerEntityRenderer(ModEntities.ACHILLES.get(), AchillesRenderer::new);
    }
}
