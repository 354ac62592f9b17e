// Stand-in for Minecraft 1.20.1, not the game's code: a baked model part (no geometry here).
package net.minecraft.client.model.geom;

public class ModelPart {}
