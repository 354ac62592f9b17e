// Stand-in for Minecraft 1.20.1, not the game's code: the serializers of synced entity data.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {};
}
