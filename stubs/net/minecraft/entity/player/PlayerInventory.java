// Stand-in for Minecraft 1.16.5's PlayerInventory: the main slots, slot 0 being the selected one, and
// the off hand.
package net.minecraft.entity.player;

import java.util.function.Predicate;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.ItemStack;

public class PlayerInventory {
	public final PlayerEntity field_70458_d;
	public final ItemStack[] mainInventory = new ItemStack[36];
	public final ItemStack[] offHandInventory = {ItemStack.field_190927_a};
	public int currentItem = 0;

	public PlayerInventory(PlayerEntity player) {
		this.field_70458_d = player;
		java.util.Arrays.fill(mainInventory, ItemStack.field_190927_a);
	}

	public ItemStack getCurrentItem() {
		return mainInventory[currentItem];
	}

	/** Takes up to count items that match from the main slots, the off hand, then the crafting grid; gives how many. */
	public int func_234564_a_(Predicate<ItemStack> matcher, int count, CraftingInventory craftMatrix) {
		int removed = 0;
		// Armor slots and the item held on the cursor are not searched, which the game also takes
		// from.
		for (ItemStack[] stacks : new ItemStack[][]{mainInventory, offHandInventory, craftMatrix.stacks}) {
			for (int i = 0; i < stacks.length && removed < count; i++) {
				if (!stacks[i].isEmpty() && matcher.test(stacks[i])) {
					int take = Math.min(count - removed, stacks[i].func_190916_E());
					stacks[i].func_190918_g(take);
					removed += take;
					if (stacks[i].isEmpty())
						stacks[i] = ItemStack.field_190927_a;
				}
			}
		}
		return removed;
	}
}
