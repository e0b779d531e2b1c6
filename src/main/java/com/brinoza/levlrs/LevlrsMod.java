/*
 * Entry point of the levlrs mod. Its constructor builds every element through LevlrsModElements
 * and subscribes clientLoad to the mod bus. At client setup, clientLoad passes the event to each
 * element in list order. PACKET_HANDLER is the one channel on which all elements register their
 * messages.
 */
package com.brinoza.levlrs;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

@Mod("levlrs")
public class LevlrsMod {
	public static final Logger LOGGER = LogManager.getLogger(LevlrsMod.class);
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Each side accepts the other only if it reports exactly "1", so changing PROTOCOL_VERSION on
	 * one side alone makes connections fail.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("levlrs", "levlrs"), () -> PROTOCOL_VERSION,
			PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	public LevlrsModElements elements;

	public LevlrsMod() {
		elements = new LevlrsModElements();
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::clientLoad);
	}

	@OnlyIn(Dist.CLIENT)
	public void clientLoad(FMLClientSetupEvent event) {
		elements.getElements().forEach(element -> element.clientLoad(event));
	}
}
