// Stand-in for Minecraft 1.20.1, not the game's code: the humanoid model, built from a baked layer.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;

public class HumanoidModel<T> {
    /**
     * Ignores root, unlike Minecraft, which takes the model parts from it.
     */
    public HumanoidModel(ModelPart root) {}
}
