// Stand-in for Forge 47, not Forge's code: a mod's entries, created when their registry's RegisterEvent fires.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
    final ForgeRegistry<T> registry;
    final String modid;
    final List<RegistryObject<T>> entries = new ArrayList<>();

    DeferredRegister(ForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }

    public static <B> DeferredRegister<B> create(ForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }
    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) { return new DeferredRegister<>(ForgeRegistry.of(key.m_135782_().toString()), modid); }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) {
        // No duplicate-name or late-registration check here, while Forge throws for both.
        RegistryObject<I> o = new RegistryObject<>(new ResourceLocation(modid, name), factory);
        entries.add((RegistryObject<T>) o);
        return o;
    }

    public void register(IEventBus bus) { bus.register(this); }

    @SubscribeEvent
    public void onRegister(RegisterEvent event) {
        if (event.registry == registry) for (RegistryObject<T> o : entries) registry.register(o.id, o.value = o.factory.get());
    }

    public Collection<RegistryObject<T>> getEntries() { return entries; }
}
