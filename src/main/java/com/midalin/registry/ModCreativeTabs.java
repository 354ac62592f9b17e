/*
 * Registers one creative tab, given the translation key itemGroup.achilles, a supplier of a statue
 * ItemStack and a callback that outputs every entry of ModItems.ITEMS.
 */
package com.midalin.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "achilles");

    /**
     * Both lambdas run only after registration, when ModItems entries can be resolved; an item
     * added to ITEMS shows up here without edits.
     */
    public static final RegistryObject<CreativeModeTab> MAIN = TABS.register("main", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.achilles"))
            .m_257737_(() -> new ItemStack(ModItems.STATUE.get()))
            .m_257501_((params, output) -> ModItems.ITEMS.getEntries().forEach(item -> output.m_246326_(item.get())))
            .m_257652_());
}
