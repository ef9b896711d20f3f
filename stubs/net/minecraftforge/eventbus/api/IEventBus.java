// Stand-in for Forge 47 (not the real loader).
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

// Forge's bus interface, here one working bus
public class IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    /** The event type of a lambda can't be read here: events of another type fail its cast and are skipped. */
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(e -> {
            try {
                listener.accept((T) e);
            } catch (ClassCastException otherType) {
                // not this listener's event
            }
        });
    }

    /** Registers the static @SubscribeEvent methods of a class. */
    public void register(Class<?> type) {
        for (Method m : type.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(m.getModifiers())) continue;
            Class<?> eventType = m.getParameterTypes()[0];
            listeners.add(e -> {
                if (!eventType.isInstance(e)) return;
                try {
                    m.invoke(null, e);
                } catch (ReflectiveOperationException ex) {
                    throw new RuntimeException(ex);
                }
            });
        }
    }

    /** Calls the listeners of the event's type; true when it was cancelled. */
    public boolean post(Event event) {
        // Listeners still run after a cancel here, while Forge skips those not receiving cancelled
        // events.
        listeners.forEach(l -> l.accept(event));
        return event.isCanceled();
    }
}
