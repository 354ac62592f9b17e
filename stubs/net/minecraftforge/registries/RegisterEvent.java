// Stand-in for Forge 47, not Forge's code: fired on the mod bus once for each registry.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.*;

/**
 * Forge's event also offers getRegistryKey and register.
 */
public class RegisterEvent extends Event {
    final ForgeRegistry<?> registry;

    public RegisterEvent(ForgeRegistry<?> registry) { this.registry = registry; }
}
