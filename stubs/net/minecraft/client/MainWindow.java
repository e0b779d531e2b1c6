// Stand-in for Minecraft 1.16.5's MainWindow: an 854 by 480 window at GUI scale 2.
package net.minecraft.client;

public class MainWindow {
	private final int width = 854;
	private final int height = 480;
	private final int guiScale = 2;

	/** getScaledWidth */
	public int func_198107_o() {
		return width / guiScale;
	}

	/** getScaledHeight */
	public int func_198087_p() {
		return height / guiScale;
	}
}
