// Stand-in for Minecraft 1.16.5's GameRenderer: prints the item activation animation.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

public class GameRenderer {
	/** displayItemActivation */
	public void func_190565_a(ItemStack stack) {
		Minecraft.func_71410_x().out.println("[client] item activation animation: " + stack);
	}
}
