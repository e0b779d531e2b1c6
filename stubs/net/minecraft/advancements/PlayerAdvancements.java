// Stand-in for Minecraft 1.16.5's PlayerAdvancements: one player's progress, saved with the player.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundNBT;

public class PlayerAdvancements {
	private final AdvancementManager manager;
	private final Map<Advancement, AdvancementProgress> progress = new LinkedHashMap<>();

	public PlayerAdvancements(AdvancementManager manager) {
		this.manager = manager;
	}

	/** getProgress */
	public AdvancementProgress func_192747_a(Advancement advancement) {
		return progress.computeIfAbsent(advancement, AdvancementProgress::new);
	}

	/** grantCriterion */
	public boolean func_192750_a(Advancement advancement, String criterion) {
		// Only records the criterion; Minecraft's grant also hands out the rewards when the
		// advancement completes.
		return advancement.getCriteria().contains(criterion) && func_192747_a(advancement).obtained.add(criterion);
	}

	/** revokeCriterion */
	public boolean func_192744_b(Advancement advancement, String criterion) {
		return func_192747_a(advancement).obtained.remove(criterion);
	}

	/**
	 * Saved into NBT with the player here, whereas Minecraft writes each player's progress to a
	 * JSON file.
	 */
	public CompoundNBT write() {
		CompoundNBT nbt = new CompoundNBT();
		progress.forEach((advancement, done) -> {
			CompoundNBT criteria = new CompoundNBT();
			done.obtained.forEach(criterion -> criteria.func_74757_a(criterion, true));
			nbt.func_218657_a(advancement.getId().toString(), criteria);
		});
		return nbt;
	}

	public void read(CompoundNBT nbt) {
		for (Advancement advancement : manager.getAllAdvancements())
			for (String criterion : nbt.func_74775_l(advancement.getId().toString()).func_150296_c())
				func_192750_a(advancement, criterion);
	}
}
