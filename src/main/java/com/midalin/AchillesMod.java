/*
 * Mod entry point: the constructor puts every deferred register of the mod on the mod event bus,
 * then subscribes this instance to mod-bus events and a ModEvents instance to the game bus. The
 * registers must be on the bus at construction, before the registry events fire, or their entries
 * never exist. Three lifecycle handlers follow: common setup queues the network channel's
 * registration, the attribute event gives Achilles and Hector their attribute sets, and the
 * spawn-placement event ties both to ground spawning with their own checkSpawnRules.
 */
package com.midalin;

import com.midalin.entity.AchillesEntity;
import com.midalin.entity.HectorEntity;
import com.midalin.events.ModEvents;
import com.midalin.network.NetworkHandler;
import com.midalin.registry.ModBlockEntities;
import com.midalin.registry.ModBlocks;
import com.midalin.registry.ModCreativeTabs;
import com.midalin.registry.ModEntities;
import com.midalin.registry.ModFeatures;
import com.midalin.registry.ModItems;
import com.midalin.registry.ModSounds;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("achilles")
public class AchillesMod {

    /**
     * Runs once while the mod loads; everything it registers is reached later only through events.
     */
    public AchillesMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Every DeferredRegister works only once registered on the mod event bus.
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModCreativeTabs.TABS.register(modBus);
        ModFeatures.FEATURES.register(modBus);
        ModEntities.ENTITIES.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModSounds.SOUNDS.register(modBus);
        // The instance methods below listen on the mod bus; ModEvents listens on the game bus.
        modBus.register(this);
        MinecraftForge.EVENT_BUS.register(new ModEvents());
    }

    @SubscribeEvent
    public void commonSetup(FMLCommonSetupEvent event) {
        // Setup runs in parallel across mods, so the channel's ids are registered on the main
        // thread.
        event.enqueueWork(NetworkHandler::register);
    }

    @SubscribeEvent
    public void entityAttributes(EntityAttributeCreationEvent event) {
        // Without attributes the game cannot create either entity.
        event.put(ModEntities.ACHILLES.get(), AchillesEntity.createAttributes().m_22265_());
        event.put(ModEntities.HECTOR.get(), HectorEntity.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public void spawnPlacements(SpawnPlacementRegisterEvent event) {
        // Both spawn on the ground; their checkSpawnRules decide the rest.
        event.register(ModEntities.ACHILLES.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, AchillesEntity::checkSpawnRules,
                SpawnPlacementRegisterEvent.Operation.REPLACE);
        event.register(ModEntities.HECTOR.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, HectorEntity::checkSpawnRules,
                SpawnPlacementRegisterEvent.Operation.REPLACE);
    }
}
