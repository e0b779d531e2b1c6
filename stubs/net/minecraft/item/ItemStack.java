// Stand-in for Minecraft 1.16.5's ItemStack: an item, a count and an NBT tag.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;

public class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack(null, 0);
	private final Item item;
	private int count;
	private CompoundNBT tag;

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean isEmpty() {
		return item == null || count <= 0;
	}

	/** getItem; an empty stack has none */
	public Item func_77973_b() {
		// An empty stack gives null here, where the game gives air.
		return isEmpty() ? null : item;
	}

	/** getCount */
	public int func_190916_E() {
		return isEmpty() ? 0 : count;
	}

	/** shrink */
	public void func_190918_g(int amount) {
		count -= amount;
	}

	/** getOrCreateTag */
	public CompoundNBT func_196082_o() {
		if (tag == null)
			tag = new CompoundNBT();
		return tag;
	}

	@Override
	public String toString() {
		return item == null ? "empty" : item.getRegistryName() + " x" + count + (tag != null ? " " + tag : "");
	}
}
