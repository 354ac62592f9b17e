// Stand-in for Minecraft 1.20.1, not the game's code: attributes per type.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;

public class DefaultAttributes {
    /**
     * Omits the game's zombie armor of 2 and iron golem knockback resistance of 1.
     */
    private static final Map<EntityType<?>, AttributeSupplier> MAP = new HashMap<>(Map.of(EntityType.PLAYER, b(20, .1, 1), EntityType.ZOMBIE, b(20, .23, 3),
        EntityType.CREEPER, b(20, .25, 2), EntityType.WOLF, b(8, .3, 2), EntityType.HORSE, b(22, .225, 1), EntityType.IRON_GOLEM, b(100, .25, 15)));

    private static AttributeSupplier b(double hp, double speed, double dmg) { return Mob.m_21552_().m_22268_(f_22276_, hp).m_22268_(f_22279_, speed).m_22268_(f_22281_, dmg).m_22265_(); }
    public static void put(EntityType<?> t, AttributeSupplier s) { MAP.put(t, s); }
    public static AttributeSupplier m_22297_(EntityType<?> t) {
        AttributeSupplier s = MAP.get(t);
        if (s == null) throw new IllegalStateException("Entity " + t.m_20675_() + " has no attributes");
        return s;
    }
}
