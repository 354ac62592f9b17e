// Stand-in for Forge 47, not Forge's code: a reflective event bus.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Method method, Object owner) {}

    final List<Listener> listeners = new CopyOnWriteArrayList<>();

    /**
     * A target registered twice gets its listeners added twice here, whereas Forge's bus skips a
     * target it already holds.
     */
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
            if (s == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            m.setAccessible(true);
            // The parameter count is not checked here, unlike Forge.
            listeners.add(new Listener(s.priority(), s.receiveCanceled(), m.getParameterTypes()[0], m, isClass ? null : target));
        }
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (!l.type.isInstance(event) || event.isCanceled() && !l.receiveCanceled) continue;
            try {
                l.method.invoke(l.owner, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof Error err) throw err;
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
