// Stand-in for Forge's net.minecraftforge.eventbus.EventBus (not the real class).
package net.minecraftforge.eventbus;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new ArrayList<>();
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Map<Class<?>, Listener[]> byEventClass = new ConcurrentHashMap<>();

    @Override
    public synchronized void register(Object target) {
        if (!registered.add(target)) {
            return;
        }
        boolean isClass = target instanceof Class;
        Class<?> owner = isClass ? (Class<?>) target : target.getClass();
        for (Method m : owner.getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass) {
                continue;
            }
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take exactly one Event argument");
            }
            Type filter = null;
            Type param = m.getGenericParameterTypes()[0];
            if (GenericEvent.class.isAssignableFrom(params[0]) && param instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class) {
                    filter = arg;
                }
            }
            MethodHandle handle;
            try {
                m.setAccessible(true);
                handle = MethodHandles.lookup().unreflect(m);
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            }
            if (!isClass) {
                handle = handle.bindTo(target);
            }
            handle = handle.asType(MethodType.methodType(void.class, Event.class));
            add(new HandleListener(params[0], filter, sub.priority(), sub.receiveCanceled(), handle));
        }
    }

    /** The objects and classes registered so far (for the host's checks). */
    public synchronized List<Object> targets() {
        return new ArrayList<>(registered);
    }

    /**
     * Forge resolves T from the lambda when it is added and listens for that type only; here the
     * listener is filed under Event, so it is offered every posted event.
     */
    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        synchronized (this) {
            add(new ConsumerListener(consumer));
        }
    }

    /**
     * Forge returns true only when the event is both cancelable and canceled; here any canceled
     * event gives true, since the stub Event has no cancelable flag.
     */
    @Override
    public boolean post(Event event) {
        Listener[] ls = byEventClass.get(event.getClass());
        if (ls == null) {
            ls = listenersFor(event.getClass());
        }
        for (Listener l : ls) {
            l.invoke(event);
        }
        return event.isCanceled();
    }

    private void add(Listener listener) {
        int i = listeners.size();
        while (i > 0 && listeners.get(i - 1).priority.ordinal() > listener.priority.ordinal()) {
            i--;
        }
        listeners.add(i, listener);
        byEventClass.clear();
    }

    private synchronized Listener[] listenersFor(Class<?> eventClass) {
        Listener[] ls = byEventClass.get(eventClass);
        if (ls == null) {
            List<Listener> found = new ArrayList<>();
            for (Listener l : listeners) {
                if (l.eventType.isAssignableFrom(eventClass)) {
                    found.add(l);
                }
            }
            ls = found.toArray(new Listener[0]);
            byEventClass.put(eventClass, ls);
        }
        return ls;
    }

    private abstract static class Listener {
        final Class<?> eventType;
        final Type genericFilter;
        final EventPriority priority;
        final boolean receiveCanceled;

        Listener(Class<?> eventType, Type genericFilter, EventPriority priority, boolean receiveCanceled) {
            this.eventType = eventType;
            this.genericFilter = genericFilter;
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
        }

        final void invoke(Event event) {
            if (event.isCanceled() && !receiveCanceled) {
                return;
            }
            if (genericFilter != null && ((GenericEvent<?>) event).getGenericType() != genericFilter) {
                return;
            }
            call(event);
        }

        abstract void call(Event event);
    }

    private static final class HandleListener extends Listener {
        private final MethodHandle handle;

        HandleListener(Class<?> eventType, Type genericFilter, EventPriority priority, boolean receiveCanceled, MethodHandle handle) {
            super(eventType, genericFilter, priority, receiveCanceled);
            this.handle = handle;
        }

        @Override
        void call(Event event) {
            try {
                handle.invokeExact(event);
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Throwable t) {
                throw new RuntimeException(t);
            }
        }
    }

    // The event type of a lambda is erased: an event of another type fails the lambda's own cast, and is then skipped.
    private static final class ConsumerListener extends Listener {
        private final Consumer<Event> consumer;
        private final Set<Class<?>> accepted = ConcurrentHashMap.newKeySet();
        private final Set<Class<?>> rejected = ConcurrentHashMap.newKeySet();

        @SuppressWarnings("unchecked")
        ConsumerListener(Consumer<?> consumer) {
            super(Event.class, null, EventPriority.NORMAL, false);
            this.consumer = (Consumer<Event>) consumer;
        }

        @Override
        void call(Event event) {
            Class<?> type = event.getClass();
            if (rejected.contains(type)) {
                return;
            }
            try {
                consumer.accept(event);
            } catch (ClassCastException e) {
                if (accepted.contains(type) || !thrownByLambdaCast(e)) {
                    throw e;
                }
                rejected.add(type);
                return;
            }
            accepted.add(type);
        }

        private boolean thrownByLambdaCast(ClassCastException e) {
            StackTraceElement[] trace = e.getStackTrace();
            int i = 0;
            // Skips the lambda class's own frames; the exception counts as the lambda's argument
            // cast only when the next frame is ConsumerListener.call or the trace is empty, so a
            // cast failing deeper in listener code is rethrown.
            while (i < trace.length && trace[i].getClassName().equals(consumer.getClass().getName())) {
                i++;
            }
            return trace.length == 0 || (i < trace.length && trace[i].getClassName().equals(ConsumerListener.class.getName())
                    && trace[i].getMethodName().equals("call"));
        }
    }
}
