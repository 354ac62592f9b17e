// Stand-in for Forge 47, not Forge's code: an event bus.
package net.minecraftforge.eventbus.api;

/**
 * Forge's bus also offers addListener and unregister.
 */
public interface IEventBus {
    void register(Object target);
    boolean post(Event event);
}
