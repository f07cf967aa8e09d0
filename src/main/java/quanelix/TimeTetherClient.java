package quanelix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import quanelix.client.AnchorsScreen;
import quanelix.item.LevelledTimeTetherItem;
import quanelix.network.SetAnchorPayload;

@Environment(EnvType.CLIENT)
public class TimeTetherClient implements ClientModInitializer {
	/**
	 * System.nanoTime value of the last accepted swing. Only differences between such values are
	 * meaningful.
	 */
	private long lastSwingNanos = 0L;
	@Override
	public void onInitializeClient() {
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// make sure each part is available just to make sure nothing goes wrong.
			if (client.field_1724 == null || client.field_1687 == null) return;
			if (client.field_1755 != null) return;
			class_1799 stack = client.field_1724.method_6047();
			if (!(stack.method_7909() instanceof LevelledTimeTetherItem)) return;

			// On the first tick of a hand swing, send packet to server.
            if (client.field_1724.field_6252 && client.field_1724.field_6279 == 1) {
                long now = System.nanoTime();
                // simple client cooldown to avoid spamming (60ms)
                if (now - lastSwingNanos > 60_000_000L) {
                    // The stamp is updated before choosing an action, so opening the screen also
                    // starts the 60 ms cooldown.
                    lastSwingNanos = now;
					// Client side key detection (RAlt = 346, and LAlt = 342)
				    boolean altDown = class_3675.method_15987(class_310.method_1551().method_22683().method_4490(), 342) || class_3675.method_15987(class_310.method_1551().method_22683().method_4490(), 346);
				    // Alt held during the swing turns it into opening AnchorsScreen, and no
				    // SetAnchorPayload is sent for that swing.
				    if (altDown) {
				        // open GUI
				        client.method_1507(new AnchorsScreen(client));
				    } else {
				        ClientPlayNetworking.send(new SetAnchorPayload());
				    }
                }
            }
        });
	}
}
