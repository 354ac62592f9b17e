// Stand-in for Minecraft 1.20.1, not the game's code: the camera's position.
package net.minecraft.client;

import net.minecraft.world.phys.*;

public record Camera(Vec3 m_90583_) {}
