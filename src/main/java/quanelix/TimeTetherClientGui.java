/*
 * Adds a key binding, left alt by default, and on every client tick opens AnchorsScreen while that
 * binding reports pressed and the player holds a LevelledTimeTetherItem.
 */
package quanelix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import quanelix.client.AnchorsScreen;
import quanelix.item.LevelledTimeTetherItem;

@Environment(EnvType.CLIENT)
public class TimeTetherClientGui implements ClientModInitializer {
	private static class_304 OPEN_MANAGE;

    @Override
    public void onInitializeClient() {
        // The binding returned by registration is the one the tick handler polls, so it is kept in
        // OPEN_MANAGE.
        OPEN_MANAGE = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.time-tether-si7ek7w5.manage",
            class_3675.class_307.field_1668,
            342, // left alt
            "category.time-tether-si7ek7w5"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Only the player is checked; no swing or cooldown is needed, unlike the handler in
            // TimeTetherClient.
            if (client.field_1724 == null) return;
            if (OPEN_MANAGE.method_1434()) {
                class_1799 stack = client.field_1724.method_6047();
				if (stack.method_7909() instanceof LevelledTimeTetherItem) {
					client.method_1507(new AnchorsScreen(client));
				}
            }
        });

    }
}
