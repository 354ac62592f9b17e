/*
 * Registers the mod's items in one deferred register: the statue block item, two travel items, a
 * sword, a shield, a plain material and two spawn eggs, each built by its supplier during item
 * registration.
 */
package com.midalin.registry;

import com.midalin.item.AchillesShieldItem;
import com.midalin.item.AchillesSwordItem;
import com.midalin.item.AchillesTravelItem;
import com.midalin.item.StatueBlockItem;
import com.midalin.travel.TravelHelper;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "achilles");

    /**
     * ModBlocks.STATUE.get() sits inside the supplier, which works because Forge registers blocks
     * before items; calling it at class load would throw.
     */
    public static final RegistryObject<Item> STATUE = ITEMS.register("achilles_statue",
            () -> new StatueBlockItem(ModBlocks.STATUE.get(), new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));
    /**
     * MAP and EYE share AchillesTravelItem and differ only in rarity and the TravelHelper mode
     * constant passed in.
     */
    public static final RegistryObject<Item> MAP = ITEMS.register("achilles_map",
            () -> new AchillesTravelItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON), TravelHelper.MODE_MAP));
    public static final RegistryObject<Item> EYE = ITEMS.register("achilles_eye",
            () -> new AchillesTravelItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), TravelHelper.MODE_EYE));
    public static final RegistryObject<Item> SWORD = ITEMS.register("achilles_sword",
            () -> new AchillesSwordItem(new Item.Properties()));
    public static final RegistryObject<Item> SHIELD = ITEMS.register("achilles_shield",
            () -> new AchillesShieldItem(new Item.Properties()));
    public static final RegistryObject<Item> TROJAN_BRONZE = ITEMS.register("trojan_bronze",
            () -> new Item(new Item.Properties().m_41497_(Rarity.RARE)));
    /**
     * ForgeSpawnEggItem takes the RegistryObject as a supplier, so the entity type is resolved
     * lazily; the two hex ints are the egg's two colors.
     */
    public static final RegistryObject<Item> HECTOR_SPAWN_EGG = ITEMS.register("hector_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.HECTOR, 0x2B4A8C, 0xD8B04A, new Item.Properties()));
    public static final RegistryObject<Item> ACHILLES_SPAWN_EGG = ITEMS.register("achilles_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.ACHILLES, 0xC8963C, 0xB22222, new Item.Properties()));
}
