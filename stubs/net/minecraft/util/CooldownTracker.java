// Stand-in for Minecraft 1.16.5's CooldownTracker: per-item cooldowns counted in ticks.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker {
	private final Map<Item, Integer> cooldowns = new HashMap<>();

	/** setCooldown */
	public void func_185145_a(Item item, int ticks) {
		cooldowns.put(item, ticks);
	}

	public boolean hasCooldown(Item item) {
		return cooldowns.getOrDefault(item, 0) > 0;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		cooldowns.forEach((item, ticks) -> text.append(' ').append(item.getRegistryName()).append(" (").append(ticks).append(" ticks)"));
		return text.length() == 0 ? " none" : text.toString();
	}

	/**
	 * Counts every cooldown down here; Minecraft's tracker stores start and end ticks instead.
	 */
	public void tick() {
		cooldowns.replaceAll((item, ticks) -> ticks - 1);
		cooldowns.values().removeIf(ticks -> ticks <= 0);
	}
}
