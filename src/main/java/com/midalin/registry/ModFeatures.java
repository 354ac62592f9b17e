/*
 * Registers the statue world-generation feature as achilles:statue; StatueFeature::new is the
 * deferred supplier, so the feature is built during Forge's feature registration.
 */
package com.midalin.registry;

import com.midalin.worldgen.StatueFeature;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "achilles");

    public static final RegistryObject<Feature<?>> STATUE = FEATURES.register("statue", StatueFeature::new);
}
