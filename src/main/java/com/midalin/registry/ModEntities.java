/*
 * Registers the two mob types, Achilles as a creature and Hector as a monster, each with a
 * factory, a hitbox size and an id under achilles.
 */
package com.midalin.registry;

import com.midalin.entity.AchillesEntity;
import com.midalin.entity.HectorEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Hector's box is Achilles' box scaled by 1.2: 0.6 x 1.2 = 0.72 wide and 1.8 x 1.2 = 2.16 tall.
 * The category given to each decides which mob group it is counted in when spawning.
 */
public class ModEntities {
    /**
     * Entries are created only when Forge fires the entity type registry event, and only if
     * ENTITIES is registered on the mod event bus.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "achilles");

    // Player-sized: 0.6 wide, 1.8 tall.
    public static final RegistryObject<EntityType<AchillesEntity>> ACHILLES = ENTITIES.register("achilles",
            () -> EntityType.Builder.m_20704_(AchillesEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6F, 1.8F)
                    .m_20712_("achilles"));

    // HectorRenderer draws him at 1.2 x a player, so his box is 1.2 x a player's too.
    public static final RegistryObject<EntityType<HectorEntity>> HECTOR = ENTITIES.register("hector",
            () -> EntityType.Builder.m_20704_(HectorEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.72F, 2.16F)
                    .m_20712_("hector"));
}
