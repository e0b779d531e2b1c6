// Stand-in for Forge's EventBus (Forge 36): listeners by @SubscribeEvent (on an object, or static on a
// class) and by addListener, whose event type typetools reads from the lambda; priorities, generic
// events filtered by their type argument, cancelled events skipped unless receiveCanceled.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private static class Listener {
		final EventPriority priority;
		final boolean receiveCanceled;
		final Class<?> type;
		final Class<?> generic;
		final Consumer<Event> action;

		Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Class<?> generic, Consumer<Event> action) {
			this.priority = priority;
			this.receiveCanceled = receiveCanceled;
			this.type = type;
			this.generic = generic;
			this.action = action;
		}
	}

	private final List<Listener> listeners = new ArrayList<>();

	@Override
	public void register(Object target) {
		boolean isClass = target instanceof Class;
		Class<?> cls = isClass ? (Class<?>) target : target.getClass();
		// Forge scans public methods, inherited ones included, and throws for a listener without
		// exactly one Event parameter; here only this class's own declared methods count, private
		// ones too, and the parameter is not checked.
		for (Method method : cls.getDeclaredMethods()) {
			SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
			if (sub == null || Modifier.isStatic(method.getModifiers()) != isClass)
				continue;
			method.setAccessible(true);
			Type param = method.getGenericParameterTypes()[0];
			Class<?> raw = rawClass(param);
			Class<?> generic = param instanceof ParameterizedType ? rawClass(((ParameterizedType) param).getActualTypeArguments()[0]) : null;
			Object instance = isClass ? null : target;
			add(new Listener(sub.priority(), sub.receiveCanceled(), raw, generic, event -> {
				try {
					method.invoke(instance, event);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}));
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Consumer<T> consumer) {
		// Forge throws when the event type cannot be resolved from the lambda; here such a
		// listener is kept but never matches an event.
		Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
		add(new Listener(EventPriority.NORMAL, false, type, null, event -> consumer.accept((T) event)));
	}

	@Override
	public boolean post(Event event) {
		Class<?> generic = event instanceof GenericEvent ? ((GenericEvent<?>) event).getGenericType() : null;
		for (Listener listener : new ArrayList<>(listeners)) {
			if (!listener.type.isInstance(event) || (listener.generic != null && listener.generic != generic))
				continue;
			if (event.isCanceled() && !listener.receiveCanceled)
				continue;
			listener.action.accept(event);
		}
		return event.isCanceled();
	}

	private void add(Listener listener) {
		listeners.add(listener);
		listeners.sort(Comparator.comparing(l -> l.priority));
	}

	private static Class<?> rawClass(Type type) {
		if (type instanceof ParameterizedType)
			return (Class<?>) ((ParameterizedType) type).getRawType();
		return type instanceof Class ? (Class<?>) type : Object.class;
	}
}
