// Stand-in for Forge 47, not Forge's code: FML's boot; finds, constructs and sets up the mods on the classpath.
package net.minecraftforge.fml;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.eventbus.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.registries.*;

public class ModLoader {
    static final IEventBus BUS = new EventBus();
    /**
     * Mod ids come from this pattern, not from a TOML parser, so only a quoted modId after a
     * [[mods]] header counts.
     */
    static final Pattern MOD_ID = Pattern.compile("(?s)\\[\\[mods]]((?!\\[\\[).)*?modId\\s*=\\s*\"([^\"]+)\"");
    static final ClassLoader LOADER = ModLoader.class.getClassLoader();
    static boolean loaded;

    public static IEventBus modBus() { return BUS; }

    public static List<String> modIds() throws IOException {
        List<String> ids = new ArrayList<>();
        for (URL toml : Collections.list(LOADER.getResources("META-INF/mods.toml")))
            try (InputStream in = toml.openStream()) { MOD_ID.matcher(new String(in.readAllBytes())).results().forEach(r -> ids.add(r.group(2))); }
        return ids;
    }

    public static synchronized void loadMods() {
        if (loaded) return;
        loaded = true;
        try {
            List<Class<?>> subscribers = new ArrayList<>();
            for (URL toml : Collections.list(LOADER.getResources("META-INF/mods.toml")))
                for (String name : scan(toml.toURI())) {
                    Class<?> c = Class.forName(name, false, LOADER);
                    Mod mod = c.getAnnotation(Mod.class);
                    if (mod != null) {
                        Constructor<?> k = c.getDeclaredConstructor();
                        k.setAccessible(true);
                        k.newInstance();
                    }
                    Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                    // A subscriber is registered only if its sides include CLIENT, and its modid
                    // is never read, while FML registers subscribers by the running side.
                    if (sub != null && Arrays.asList(sub.value()).contains(Dist.CLIENT)) subscribers.add(c);
                }
            for (Class<?> c : subscribers) (c.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? BUS : MinecraftForge.EVENT_BUS).register(c);
        } catch (Exception e) {
            throw e instanceof InvocationTargetException i && i.getCause() instanceof RuntimeException r ? r : new IllegalStateException("Mod loading failed", e);
        }
        ForgeRegistry.ALL.values().stream().sorted(Comparator.comparing(r -> r == ForgeRegistries.BLOCKS ? "0" : r == ForgeRegistries.ITEMS ? "1" : r.name))
                .forEach(r -> BUS.post(new RegisterEvent(r)));
        BUS.post(new EntityAttributeCreationEvent());
        BUS.post(new SpawnPlacementRegisterEvent());
        BUS.post(new FMLCommonSetupEvent());
        BUS.post(new EntityRenderersEvent.RegisterRenderers());
        EntityRenderers.createAll();
    }

    // Classes beside this mods.toml (directory or jar) whose bytes name @Mod or @Mod.EventBusSubscriber.
    static List<String> scan(URI toml) throws IOException {
        if (toml.getScheme().equals("jar")) try { FileSystems.newFileSystem(toml, Map.of()); } catch (FileSystemAlreadyExistsException e) {}
        Path root = Path.of(toml).getParent().getParent();
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : files.sorted().toList()) {
                String n = root.relativize(p).toString();
                if (n.endsWith(".class") && !n.endsWith("-info.class") && new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod"))
                    names.add(n.replace(".class", "").replace('/', '.').replace('\\', '.'));
            }
        }
        return names;
    }
}
