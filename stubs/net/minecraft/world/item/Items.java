// Stand-in for Minecraft 1.20.1, not the game's code: vanilla items.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public class Items {
    public static final Item AIR = id("air", new Item(new Item.Properties())), f_42383_ = id("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4f, new Item.Properties())),
        f_42740_ = id("shield", new ShieldItem(new Item.Properties()));

    // The vanilla items stand in the registry as the game's do.
    private static Item id(String id, Item i) { ForgeRegistries.ITEMS.register(new ResourceLocation(id), i); return i; }
}
