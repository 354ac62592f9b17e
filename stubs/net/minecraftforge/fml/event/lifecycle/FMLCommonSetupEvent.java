// Stand-in for Forge 47, not Forge's code: the common setup event on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.*;

/**
 * enqueueWork returns void here, while Forge's returns a CompletableFuture.
 */
public class FMLCommonSetupEvent extends Event {
    // There is one mod and one thread, so queued work runs at once.
    public void enqueueWork(Runnable work) { work.run(); }
}
