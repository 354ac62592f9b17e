// Stand-in for Minecraft 1.20.1, not the game's code: a server dimension with its saved data, generating the chunks near players.
package net.minecraft.server.level;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.feature.*;
import net.minecraft.world.level.levelgen.feature.configurations.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.*;

public class ServerLevel extends Level implements WorldGenLevel {
    private static final ClassLoader LOADER = ServerLevel.class.getClassLoader();
    private final MinecraftServer server;
    private final long seed;
    private final DimensionDataStorage data = new DimensionDataStorage();
    private final Set<ChunkPos> generated = new HashSet<>();
    private List<Feature<NoneFeatureConfiguration>> features;

    public ServerLevel(MinecraftServer s, ResourceKey<Level> d, long seed) { super(d, false); server = s; this.seed = seed; }
    public MinecraftServer m_7654_() { return server; }
    public ServerLevel m_6018_() { return this; }
    public long m_7328_() { return seed; }
    public DimensionDataStorage m_8895_() { return data; }
    public List<ServerPlayer> m_6907_() { return m_6443_(ServerPlayer.class, new AABB(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7), p -> true); }
    /**
     * Sends nothing and always returns 0, whereas the game returns how many players were sent the
     * particles.
     */
    public <T extends ParticleOptions> int m_8767_(T p, double x, double y, double z, int n, double dx, double dy, double dz, double speed) { return 0; }

    // Host step: each chunk within 3 of a player is generated once, placing there the features this level's biomes have; then the level ticks.
    public void tick() {
        for (ServerPlayer p : m_6907_()) {
            ChunkPos c = new ChunkPos(p.m_20183_());
            // Each new chunk gets every feature once, at its corner at y 0, with a null generator;
            // the game's placement modifiers, such as count and height, are skipped.
            for (int x = c.f_45578_ - 3; x <= c.f_45578_ + 3; x++) for (int z = c.f_45579_ - 3; z <= c.f_45579_ + 3; z++)
                if (generated.add(new ChunkPos(x, z))) for (Feature<NoneFeatureConfiguration> f : features())
                    f.m_142674_(new FeaturePlaceContext<>(new WorldGenRegion(this), null, new BlockPos(x << 4, 0, z << 4), new NoneFeatureConfiguration()));
        }
        super.tick();
    }

    // The loaded mods' forge:add_features biome modifiers for this level (#minecraft:is_overworld ...): placed feature, configured feature, the feature of its type.
    @SuppressWarnings("unchecked")
    private List<Feature<NoneFeatureConfiguration>> features() {
        if (features != null) return features;
        features = new ArrayList<>();
        String biomes = "#minecraft:is_" + m_46472_().m_135782_().toString().replace("minecraft:", "").replace("the_", "");
        try {
            for (String mod : ModLoader.modIds()) for (URL dir : Collections.list(LOADER.getResources("data/" + mod + "/forge/biome_modifier")))
                try (Stream<Path> files = Files.list(Path.of(dir.toURI()))) {
                    for (Path file : files.sorted().toList()) {
                        JsonObject m = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                        // Only a modifier whose biomes field is exactly this one tag string is
                        // used; the game reads biomes as a holder set, so lists and plain biome
                        // ids also work there.
                        if (!m.get("type").getAsString().equals("forge:add_features") || !m.get("biomes").getAsString().equals(biomes)) continue;
                        JsonElement ids = m.get("features");
                        for (JsonElement id : ids.isJsonArray() ? ids.getAsJsonArray() : List.of(ids)) {
                            String configured = json("placed_feature", id.getAsString()).get("feature").getAsString();
                            features.add((Feature<NoneFeatureConfiguration>) ForgeRegistries.FEATURES.getValue(new ResourceLocation(json("configured_feature", configured).get("type").getAsString())));
                        }
                    }
                }
        } catch (IOException | URISyntaxException e) { throw new IllegalStateException("Reading the biome modifiers failed", e); }
        return features;
    }

    private static JsonObject json(String kind, String id) throws IOException {
        String[] r = new ResourceLocation(id).toString().split(":");
        try (InputStream in = LOADER.getResourceAsStream("data/" + r[0] + "/worldgen/" + kind + "/" + r[1] + ".json")) {
            return JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject();
        }
    }
}
