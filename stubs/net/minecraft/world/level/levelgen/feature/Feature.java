// Stand-in for Minecraft 1.20.1, not the game's code: a world generation feature.
package net.minecraft.world.level.levelgen.feature;

public abstract class Feature<FC> {
    /**
     * The codec is ignored here.
     */
    public Feature(Object codec) {}
    public abstract boolean m_142674_(FeaturePlaceContext<FC> c);
}
