/*
 * Smoke tests that the mod is wired up. One test covers registries, the creative tab, spawn eggs
 * and renderers, network packets, break protection and spawn rules. The other checks that every
 * translation key, texture, model and sound named in code or JSON exists. Both start a fresh Game
 * so the mod is loaded before anything is looked up.
 */
package com.midalin;

import static org.junit.jupiter.api.Assertions.*;

import com.midalin.block.*;
import com.midalin.network.*;
import com.midalin.registry.*;
import com.midalin.worldgen.StatueFeature;
import com.mojang.blaze3d.vertex.PoseStack;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.Test;

class LoadTest {
    static final Path RES = Path.of("src/main/resources/assets/achilles");

    @Test
    void modLoadsJoinedUp() throws Exception {
        Game g = new Game();
        assertTrue(ModBlocks.STATUE.get() instanceof AchillesStatueBlock);
        assertTrue(ModFeatures.STATUE.get() instanceof StatueFeature);
        // Placing a statue on (3, 63, 0) must yield a block entity of the registered STATUE type,
        // and the zone it creates is reused by the break check below.
        assertEquals(ModBlockEntities.STATUE.get(), g.place(g.player, new BlockPos(3, 63, 0)).m_58903_());
        CreativeModeTab tab = ModCreativeTabs.MAIN.get();
        assertEquals("Achilles", tab.m_40786_().getString());
        assertEquals(ModItems.STATUE.get(), tab.m_40787_().m_41720_());
        // The tab must show every registered item in registration order, and nothing else.
        assertEquals(ModItems.ITEMS.getEntries().stream().map(RegistryObject::get).toList(), tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
        for (var s : ModSounds.SOUNDS.getEntries()) assertTrue(ForgeRegistries.SOUND_EVENTS.getKey(s.get()).toString().startsWith("achilles:"));

        // These are the values each spawned mob's m_21233_() must equal: 12 for the Achilles egg
        // and 160 for Hector's.
        Map<Item, Float> eggs = Map.of(ModItems.ACHILLES_SPAWN_EGG.get(), 12f, ModItems.HECTOR_SPAWN_EGG.get(), 160f);
        // Eggs are used 10 blocks apart, at x = 30 and then 40, so each search box from x to x+1
        // finds only the mob just spawned.
        int x = 30;
        for (var e : eggs.entrySet()) {
            g.hold(g.player, e.getKey());
            g.player.f_8941_.useItemOn(net.minecraft.world.InteractionHand.MAIN_HAND, new BlockPos(x, 63, 0), Direction.UP);
            List<Mob> mobs = g.level.m_6443_(Mob.class, new AABB(x, 63, -1, x + 1, 66, 1), m -> true);
            assertEquals(1, mobs.size());
            assertEquals(e.getValue(), mobs.get(0).m_21233_());
            // Rendering each mob once makes the test fail if its renderer is missing or throws.
            EntityRenderers.getRenderer(mobs.get(0)).render(mobs.get(0), 0, 0, new PoseStack());
            x += 10;
        }

        // SimpleChannel keeps its encoders in a private field, which is read here by reflection.
        // The set of packet classes must match exactly, so a packet left unregistered, or one
        // added without updating this list, fails the test.
        var f = SimpleChannel.class.getDeclaredField("encoders");
        f.setAccessible(true);
        assertEquals(Set.of(OpenStatuePacket.class, UpgradePacket.class, TrustPacket.class, ZonePreviewRequestPacket.class, ZonePreviewPacket.class, OpenMapPacket.class, MapActionPacket.class),
                ((Map<?, ?>) f.get(NetworkHandler.CHANNEL)).keySet());

        // Only ModEvents keeps another player from breaking the ground in Steve's zone.
        ServerPlayer alex = g.server.connect("Alex");
        assertFalse(alex.f_8941_.destroyBlock(new BlockPos(5, 63, 2)));

        // A fixed seed keeps the random spawn checks repeatable.
        RandomSource r = RandomSource.m_216335_(1);
        BlockPos air = new BlockPos(0, 100, 0), day = new BlockPos(0, 64, 0);
        assertTrue(SpawnPlacements.checkSpawnRules(ModEntities.ACHILLES.get(), g.level, MobSpawnType.NATURAL, day, r));
        assertFalse(SpawnPlacements.checkSpawnRules(ModEntities.ACHILLES.get(), g.level, MobSpawnType.NATURAL, air, r));
        // Twenty tries with the same spot and seed must all refuse Hector there.
        for (int i = 0; i < 20; i++) assertFalse(SpawnPlacements.checkSpawnRules(ModEntities.HECTOR.get(), g.level, MobSpawnType.NATURAL, day, r));
    }

    @Test
    void langKeysAndAssetsResolve() throws Exception {
        new Game();
        Set<String> keys = new TreeSet<>(), missing = new TreeSet<>();
        Pattern key = Pattern.compile("\"((?:message|screen|tooltip|entity|itemGroup)\\.achilles[\\w.]*)\""), tex = Pattern.compile("\"(textures/[\\w/]+\\.png)\"");
        try (var files = Files.walk(Path.of("src/main/java"))) {
            for (Path p : files.filter(Files::isRegularFile).toList()) {
                String src = Files.readString(p);
                for (Matcher m = key.matcher(src); m.find(); )
                    if (m.group(1).endsWith(".")) for (int i = 1; i <= 3; i++) keys.add(m.group(1) + i);
                    else keys.add(m.group(1));
                for (Matcher m = tex.matcher(src); m.find(); ) if (!Files.exists(RES.resolve(m.group(1)))) missing.add(m.group(1));
            }
        }
        for (var o : ModItems.ITEMS.getEntries())
            keys.add((o.get() instanceof BlockItem ? "block." : "item.") + ForgeRegistries.ITEMS.getKey(o.get()).toString().replace(':', '.'));
        for (var o : ModEntities.ENTITIES.getEntries()) keys.add(o.get().m_20675_());
        // A key whose translated text comes back unchanged has no translation.
        for (String k : keys) if (Component.m_237115_(k).getString().equals(k)) missing.add(k);
        Pattern ref = Pattern.compile("\"achilles:([\\w/]+)\"");
        try (var files = Files.walk(RES)) {
            for (Path p : files.filter(p -> p.toString().endsWith(".json") && !p.toString().contains("lang")).toList())
                for (Matcher m = ref.matcher(Files.readString(p)); m.find(); ) {
                    String n = m.group(1);
                    // A reference in sounds.json must name an .ogg file under sounds/. Any other
                    // JSON reference passes if either a model or a texture of that name exists.
                    if (p.endsWith("sounds.json") ? !Files.exists(RES.resolve("sounds/" + n + ".ogg"))
                            : !Files.exists(RES.resolve("models/" + n + ".json")) && !Files.exists(RES.resolve("textures/" + n + ".png"))) missing.add(p.getFileName() + ": " + n);
                }
        }
        String sounds = Files.readString(RES.resolve("sounds.json"));
        for (var s : ModSounds.SOUNDS.getEntries()) {
            // substring(9) drops the 9-character prefix achilles: from the registry key.
            String n = ForgeRegistries.SOUND_EVENTS.getKey(s.get()).toString().substring(9);
            if (!sounds.contains("\"" + n + "\"")) missing.add("sound " + n);
        }
        // Collecting everything first lets one failure list every missing key and file at once.
        assertEquals(Set.of(), missing);
    }
}
