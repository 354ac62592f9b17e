// Stand-in for Minecraft 1.20.1, not the game's code: an explosion: its centre and the blocks it blows up.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class Explosion {
    private final Vec3 pos;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, Entity source, double x, double y, double z, float radius) { pos = new Vec3(x, y, z); }
    public Vec3 getPosition() { return pos; }
    /**
     * Nothing fills this here; the game's explode step does.
     */
    public List<BlockPos> m_46081_() { return toBlow; }
}
