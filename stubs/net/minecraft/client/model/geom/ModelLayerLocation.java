// Stand-in for Minecraft 1.20.1, not the game's code: the name of a baked model layer.
package net.minecraft.client.model.geom;

import net.minecraft.resources.*;

public record ModelLayerLocation(ResourceLocation model, String layer) {}
