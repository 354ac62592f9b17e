// Stand-in for Forge 47, not Forge's code: a registry entry, present once its registry's RegisterEvent fired.
package net.minecraftforge.registries;

import java.util.function.*;
import net.minecraft.resources.*;

public class RegistryObject<T> implements Supplier<T> {
    final ResourceLocation id;
    final Supplier<? extends T> factory;
    T value;

    RegistryObject(ResourceLocation id, Supplier<? extends T> factory) { this.id = id; this.factory = factory; }

    public T get() {
        // Forge throws NullPointerException here, with the same message.
        if (value == null) throw new IllegalStateException("Registry Object not present: " + id);
        return value;
    }
}
