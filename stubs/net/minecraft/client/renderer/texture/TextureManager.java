// Stand-in for Minecraft 1.16.5's TextureManager: binding prints the texture and whether its file is
// among the resources (assets/<namespace>/<path>).
package net.minecraft.client.renderer.texture;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
	private ResourceLocation bound;

	/** bindTexture */
	public void func_110577_a(ResourceLocation resource) {
		bound = resource;
		boolean found = TextureManager.class.getClassLoader().getResource("assets/" + resource.getNamespace() + "/" + resource.getPath()) != null;
		Minecraft.func_71410_x().out.println("  bind texture " + resource + (found ? " (found)" : " (missing)"));
	}

	public ResourceLocation getBound() {
		return bound;
	}
}
