// Stand-in for Forge 47, not Forge's code: listener priorities, run first to last.
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
