// Stand-in for Forge 47, not Forge's code: Forge's common tags the mod reads.
package net.minecraftforge.common;

import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public class Tags {
    public static class EntityTypes {
        public static final TagKey<EntityType<?>> BOSSES = TagKey.m_203882_(ResourceKey.m_135788_(new ResourceLocation("entity_type")), new ResourceLocation("forge", "bosses"));
    }
}
