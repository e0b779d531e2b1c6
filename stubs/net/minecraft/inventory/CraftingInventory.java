// Stand-in for Minecraft 1.16.5's CraftingInventory: the player's 2 by 2 crafting grid.
package net.minecraft.inventory;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class CraftingInventory {
	public final ItemStack[] stacks = new ItemStack[4];

	public CraftingInventory() {
		Arrays.fill(stacks, ItemStack.field_190927_a);
	}
}
