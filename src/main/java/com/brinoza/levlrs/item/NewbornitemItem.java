/*
 * Registers one item whose use action hands the player to a procedure. initElements only adds a
 * supplier, so ItemCustom is constructed when that supplier is called, not in this constructor.
 * The @ObjectHolder field then receives the registered instance under "levlrs:newbornitem".
 */
package com.brinoza.levlrs.item;

import com.brinoza.levlrs.LevlrsModElements;
import com.brinoza.levlrs.procedures.NewbornitemRightClickedInAirProcedure;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

/**
 * The newborn item: right-clicking it shows the reset warning screen.
 */
public class NewbornitemItem extends LevlrsModElements.ModElement {
	@ObjectHolder("levlrs:newbornitem")
	public static Item block = null;

	public NewbornitemItem(LevlrsModElements instance) {
		super(instance);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties());
			setRegistryName("newbornitem");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// The super result is computed first and returned unchanged. The procedure receives
			// only the player, with no stack, hand or world.
			ActionResult<ItemStack> ar = super.func_77659_a(world, entity, hand);
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			NewbornitemRightClickedInAirProcedure.executeProcedure($_dependencies);
			return ar;
		}
	}
}
