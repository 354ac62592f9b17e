// Stand-in for Minecraft 1.20.1, not the game's code: straight-line navigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.phys.*;

public class PathNavigation {
    private final Mob mob;
    private Vec3 to;
    private double speed;

    public PathNavigation(Mob m) { mob = m; }
    /**
     * Always succeeds; the game's navigation returns false when no path is found.
     */
    public boolean m_26519_(double x, double y, double z, double s) { to = new Vec3(x, y, z); speed = s; return true; }
    public boolean m_5624_(Entity e, double s) { return m_26519_(e.m_20185_(), e.m_20186_(), e.m_20189_(), s); }
    public void m_26573_() { to = null; }
    public boolean m_26571_() { return to == null; }
    // Pushes like walking input: speed * movement speed blocks a tick once friction is counted.
    public void tick() {
        if (to == null) return;
        double x = to.f_82479_ - mob.m_20185_(), z = to.f_82481_ - mob.m_20189_(), d = Math.sqrt(x * x + z * z), s = speed * mob.m_21133_(Attributes.f_22279_);
        if (d <= Math.max(s, 0.1)) to = null;
        else mob.m_20256_(mob.m_20184_().m_82520_(x / d * s * 0.454, 0, z / d * s * 0.454));
    }
}
