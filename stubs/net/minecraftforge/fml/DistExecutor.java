// Stand-in for Forge 47, not Forge's code: runs code only on a given physical side (here CLIENT).
package net.minecraftforge.fml;

import java.util.function.*;
import net.minecraftforge.api.distmarker.*;

public class DistExecutor {
    /**
     * Always acts as the client, while Forge checks the running side.
     */
    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> run) { if (dist == Dist.CLIENT) run.get().run(); }
}
