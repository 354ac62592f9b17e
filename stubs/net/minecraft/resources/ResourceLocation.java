// Stand-in for Minecraft 1.20.1, not the game's code: a namespace:path id.
package net.minecraft.resources;

public final class ResourceLocation {
    private final String id;

    public ResourceLocation(String ns, String path) {
        // A bad id throws IllegalArgumentException in this stub, where the game throws
        // ResourceLocationException.
        if (!ns.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) throw new IllegalArgumentException("Bad resource location " + ns + ":" + path);
        id = ns + ":" + path;
    }
    public ResourceLocation(String s) { this(s.indexOf(':') > 0 ? s.substring(0, s.indexOf(':')) : "minecraft", s.substring(s.indexOf(':') + 1)); }
    public static ResourceLocation m_135820_(String s) { try { return new ResourceLocation(s); } catch (IllegalArgumentException e) { return null; } }
    public String toString() { return id; }
    public boolean equals(Object o) { return o instanceof ResourceLocation r && r.id.equals(id); }
    public int hashCode() { return id.hashCode(); }
}
