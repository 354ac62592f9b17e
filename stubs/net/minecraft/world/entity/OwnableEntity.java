// Stand-in for Minecraft 1.20.1, not the game's code: an ownable entity.
package net.minecraft.world.entity;

import java.util.*;

/**
 * Only the owner id; the game's interface also resolves the owner entity.
 */
public interface OwnableEntity { UUID m_21805_(); }
