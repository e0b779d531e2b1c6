/*
 * Registers one item whose use action passes the player, the held stack and the world to
 * WhentabletclickedProcedure. initElements only adds a supplier, so ItemCustom is constructed when
 * that supplier is called, not in this constructor.
 */
package com.brinoza.levlrs.item;

import com.brinoza.levlrs.LevlrsModElements;
import com.brinoza.levlrs.procedures.WhentabletclickedProcedure;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/**
 * The tablet: right-clicking it applies the ability points and exp stored in its NBT.
 */
public class TabletItem extends LevlrsModElements.ModElement {
	public TabletItem(LevlrsModElements instance) {
		super(instance);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties());
			setRegistryName("tablet");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			ActionResult<ItemStack> ar = super.func_77659_a(world, entity, hand);
			// The stack comes from the super call's result. ar itself is returned unchanged after
			// the procedure runs, and world and entity are passed through as given.
			ItemStack itemstack = ar.func_188398_b();
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			$_dependencies.put("itemstack", itemstack);
			$_dependencies.put("world", world);
			WhentabletclickedProcedure.executeProcedure($_dependencies);
			return ar;
		}
	}
}
