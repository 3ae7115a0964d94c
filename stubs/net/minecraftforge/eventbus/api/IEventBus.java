// Stand-in for Forge's IEventBus: subscribes objects and delivers events to them.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    // Subscribes each method of the object that is marked @SubscribeEvent and takes one event.
    void register(Object target);

    // Calls each subscribed method whose parameter type takes the event.
    void post(Object event);
}
