// Stand-in for Minecraft 1.20.1, not the game's code: who a shape is asked for (shapes here ignore it).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    CollisionContext EMPTY = new CollisionContext() {};

    static CollisionContext m_82749_() { return EMPTY; }
}
