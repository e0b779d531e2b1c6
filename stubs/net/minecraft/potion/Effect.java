// Stand-in for Minecraft 1.16.5's Effect: a status effect, known by its registry name.
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;

public class Effect {
	private static final Map<String, Effect> REGISTRY = new LinkedHashMap<>();
	private final String name;

	Effect(String name) {
		this.name = name;
		REGISTRY.put(name, this);
	}

	public static Effect byName(String name) {
		Object loaded = Effects.field_76436_u;
		return REGISTRY.get(name);
	}

	public String getName() {
		return name;
	}
}
