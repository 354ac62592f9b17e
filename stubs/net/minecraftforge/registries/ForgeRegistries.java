// Stand-in for Forge 47, not Forge's code: the registries Forge exposes for the game's objects.
package net.minecraftforge.registries;

import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.levelgen.feature.*;

/**
 * Forge exposes many more registries than these six.
 */
public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = ForgeRegistry.of("minecraft:block");
    public static final ForgeRegistry<Item> ITEMS = ForgeRegistry.of("minecraft:item");
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistry.of("minecraft:entity_type");
    public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = ForgeRegistry.of("minecraft:block_entity_type");
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = ForgeRegistry.of("minecraft:sound_event");
    public static final ForgeRegistry<Feature<?>> FEATURES = ForgeRegistry.of("minecraft:worldgen/feature");
}
