// Stand-in for Forge 47, not Forge's code: the logical side some code runs on.
package net.minecraftforge.fml;

public enum LogicalSide { CLIENT, SERVER }
