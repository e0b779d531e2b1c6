// Stand-in for Minecraft 1.16.5's NetworkManager: the connection between the client and the
// integrated server. What one side sends waits in a queue until the other side handles its packets.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

public class NetworkManager {
	private final Deque<Runnable> toServer = new ArrayDeque<>();
	private final Deque<Runnable> toClient = new ArrayDeque<>();

	public void sendToServer(Runnable delivery) {
		toServer.add(delivery);
	}

	public void sendToClient(Runnable delivery) {
		toClient.add(delivery);
	}

	public void processServerBound() {
		while (!toServer.isEmpty())
			toServer.poll().run();
	}

	public void processClientBound() {
		while (!toClient.isEmpty())
			toClient.poll().run();
	}
}
