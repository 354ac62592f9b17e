// Stand-in for Forge 47, not Forge's code: the physical side (the stand-in runs as CLIENT).
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
