/*
 * Registers the statue's block entity type under the achilles namespace through a deferred
 * register, built from StatueBlockEntity::new for the statue block alone.
 */
package com.midalin.registry;

import com.midalin.block.StatueBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    /**
     * LoadTest checks that a placed statue's block entity has exactly this type.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "achilles");

    /**
     * Valid only for the statue block; ModBlocks.STATUE.get() works here because blocks are
     * registered before block entity types.
     */
    public static final RegistryObject<BlockEntityType<StatueBlockEntity>> STATUE = BLOCK_ENTITIES.register("achilles_statue",
            () -> BlockEntityType.Builder.m_155273_(StatueBlockEntity::new, ModBlocks.STATUE.get()).m_58966_(null));
}
