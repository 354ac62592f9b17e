// Stand-in for Forge 47, not Forge's code: a spawn egg.
package net.minecraftforge.common;

import java.util.function.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int background, int highlight, Properties props) { super(props); this.type = type; }

    @Override public InteractionResult m_6225_(UseOnContext c) {
        if (!(c.m_43725_() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        // Always spawns beside the clicked face; the game skips that offset for blocks without
        // collision and retypes spawners.
        if (type.get().spawn(level, c.m_8083_().m_121945_(c.m_43719_()), MobSpawnType.SPAWN_EGG) != null) c.m_43722_().m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
