// Stand-in for Forge's CapabilityManager (Forge 36): register builds the capability and fills every
// @CapabilityInject field the loader found for that type.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public enum CapabilityManager {
	INSTANCE;

	private final Map<String, List<Field>> injections = new HashMap<>();

	/**
	 * Registering a type twice is not refused here; Forge throws.
	 */
	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
		Capability<T> capability = new Capability<>(storage, factory);
		for (Field field : injections.getOrDefault(type.getName(), new ArrayList<>())) {
			try {
				field.setAccessible(true);
				field.set(null, capability);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Called by the loader for each @CapabilityInject field it finds. */
	public void addInjection(String typeName, Field field) {
		injections.computeIfAbsent(typeName, k -> new ArrayList<>()).add(field);
	}
}
