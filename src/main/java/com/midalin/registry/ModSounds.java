/*
 * Declares the mod's six sound events, each registered by name under the achilles namespace.
 */
package com.midalin.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * Each id must have an entry in assets/achilles/sounds.json.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "achilles");

    /**
     * These names are the ids LoadTest looks for in sounds.json, so renaming one means renaming
     * its entry there too.
     */
    public static final RegistryObject<SoundEvent> ACHILLES_CLANG = register("achilles_clang");
    public static final RegistryObject<SoundEvent> ACHILLES_TRIP = register("achilles_trip");
    public static final RegistryObject<SoundEvent> ACHILLES_GET_UP = register("achilles_get_up");
    public static final RegistryObject<SoundEvent> ACHILLES_AMBIENT = register("achilles_ambient");
    public static final RegistryObject<SoundEvent> ACHILLES_HURT = register("achilles_hurt");
    public static final RegistryObject<SoundEvent> ACHILLES_DEATH = register("achilles_death");

    private static RegistryObject<SoundEvent> register(String name) {
        // The same name serves as the registry key and as the sound's location, so both read
        // achilles:<name>.
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("achilles", name)));
    }
}
