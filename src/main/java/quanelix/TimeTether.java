/*
 * Registers the mod's four tether items, adds them to a creative tab, and wires the
 * client-to-server messages that manage anchors. Each payload type is registered with
 * PayloadTypeRegistry before its receiver. Each receiver hands its work to the server thread
 * through execute before it touches the player. LevelledTimeTetherItem.serverTick then runs at the
 * end of every server tick.
 */
package quanelix;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import quanelix.item.LevelledTimeTetherItem;
import quanelix.item.TimeTetherItem;
import quanelix.network.SetAnchorPayload;

public class TimeTether implements ModInitializer {
	/**
	 * Serves as the namespace of every item identifier below and as the logger's name.
	 */
	public static final String MOD_ID = "time-tether-si7ek7w5";

    // This logger is used to write text to the console and the log file.
    // It uses the mod id as the logger's name, so it's clear which mod wrote info, warnings, and errors.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Default item instance variables
	public static class_1792 TIME_TETHER;
	/**
	 * Like TIME_TETHER, these stay null until onInitialize assigns them, so reading them earlier
	 * yields null.
	 */
	public static class_1792 TIME_TETHER_LVL1;
	public static class_1792 TIME_TETHER_LVL2;
	public static class_1792 TIME_TETHER_LVL3;

	/**
	 * Returns the compound held in the stack's class_9279 component, or a new empty compound when
	 * the stack has none, so callers never receive null.
	 */
	private static class_2487 getNbt(class_1799 stack) {
		class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
		return nbtComponent != null ? nbtComponent.method_57461() : new class_2487();
	}

	/**
	 * Wraps the compound in a new class_9279 and stores it on the stack, replacing whatever that
	 * component held.
	 */
	private static void setNbt(class_1799 stack, class_2487 nbt) {
		stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
	}

	/**
	 * Binds the key into the settings with method_63686 before the factory runs, so the item is
	 * built with its id, then registers it under that key and returns the registered instance.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> itemFactory,
			class_1792.class_1793 settings) {
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = itemFactory.apply(idSettings);

		return class_2378.method_39197(class_7923.field_41178, key, item);
	}

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Time Tether Mod!");

		// Each item below follows the same steps: an identifier from MOD_ID and a path, a registry
		// key from it, then registerItem with max count 1.
		class_2960 itemID = class_2960.method_60655(MOD_ID, "quanelix");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemID);

		// The second constructor argument is the level: 1 here, then 3 and 5 for the items stored
		// in LVL2 and LVL3.
		TIME_TETHER_LVL1 = registerItem(itemKey,
			settings -> new LevelledTimeTetherItem(settings.method_7889(1), 1),
			new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		// Level 3 item
		class_2960 itemID3 = class_2960.method_60655(MOD_ID, "time_tether_si7ek7w5_lvl2");
		class_5321<class_1792> itemKey3 = class_5321.method_29179(class_7924.field_41197, itemID3);

		TIME_TETHER_LVL2 = registerItem(itemKey3,
			settings -> new LevelledTimeTetherItem(settings.method_7889(1), 3),
			new class_1792.class_1793().method_63686(itemKey3).method_7889(1));

		// Level 5 item
		class_2960 itemID5 = class_2960.method_60655(MOD_ID, "time_tether_si7ek7w5_lvl3");
		class_5321<class_1792> itemKey5 = class_5321.method_29179(class_7924.field_41197, itemID5);

		TIME_TETHER_LVL3 = registerItem(itemKey5,
			settings -> new LevelledTimeTetherItem(settings.method_7889(1), 5),
			new class_1792.class_1793().method_63686(itemKey5).method_7889(1));

		// Time tether item, with one return point
		class_2960 itemIDBase = class_2960.method_60655(MOD_ID, "time_tether_si7ek7w5");
		class_5321<class_1792> itemKeyBase = class_5321.method_29179(class_7924.field_41197, itemIDBase);

		TIME_TETHER = registerItem(itemKeyBase,
			settings -> new TimeTetherItem(settings.method_7889(1)),
			new class_1792.class_1793().method_63686(itemKeyBase).method_7889(1));
		
		// Add each to a creative tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
                // The order of these calls sets the order in the tab: the three levelled items
                // first, then the base one.
                entries.method_45421(TIME_TETHER_LVL1);
				entries.method_45421(TIME_TETHER_LVL2);
				entries.method_45421(TIME_TETHER_LVL3);
				entries.method_45421(TIME_TETHER);

            });

		// Networking: register C2S payload and server receiver
		PayloadTypeRegistry.playC2S().register(SetAnchorPayload.ID, SetAnchorPayload.CODEC);
		// Receivers run off the server thread, so execute queues the work onto it; the held item
		// is checked again here on the server rather than relying on the client's check.
		ServerPlayNetworking.registerGlobalReceiver(SetAnchorPayload.ID, (payload, context) -> {
			context.server().execute(() -> {
				class_3222 player = context.player();
				if (player == null) return;
				class_1799 stack = player.method_6047();
				if (!(stack.method_7909() instanceof LevelledTimeTetherItem)) return;
				LevelledTimeTetherItem.addAnchorFromServer(player);
			});
		});

		// Register manage payloads (Add, Select, Delete, Rename)
		PayloadTypeRegistry.playC2S().register(quanelix.network.GuiManagePayloads.AddAnchor.ID, quanelix.network.GuiManagePayloads.AddAnchor.CODEC);
		// Unlike the receiver above, this one and the three below pass context.player() on without
		// a null or held-item check.
		ServerPlayNetworking.registerGlobalReceiver(quanelix.network.GuiManagePayloads.AddAnchor.ID, (payload, context) -> {
			context.server().execute(() -> LevelledTimeTetherItem.addAnchorFromServer(context.player()));
		});

		PayloadTypeRegistry.playC2S().register(quanelix.network.GuiManagePayloads.SelectAnchor.ID, quanelix.network.GuiManagePayloads.SelectAnchor.CODEC);
		ServerPlayNetworking.registerGlobalReceiver(quanelix.network.GuiManagePayloads.SelectAnchor.ID, (payload, context) -> {
			// The index comes straight from the payload, as the screen read it from its copy of
			// the stack.
			context.server().execute(() -> LevelledTimeTetherItem.setActiveAnchor(context.player(), payload.index()));
		});

		PayloadTypeRegistry.playC2S().register(quanelix.network.GuiManagePayloads.DeleteAnchor.ID, quanelix.network.GuiManagePayloads.DeleteAnchor.CODEC);
		ServerPlayNetworking.registerGlobalReceiver(quanelix.network.GuiManagePayloads.DeleteAnchor.ID, (payload, context) -> {
			context.server().execute(() -> LevelledTimeTetherItem.deleteAnchor(context.player(), payload.index()));
		});

		PayloadTypeRegistry.playC2S().register(quanelix.network.GuiManagePayloads.RenameAnchor.ID, quanelix.network.GuiManagePayloads.RenameAnchor.CODEC);
		ServerPlayNetworking.registerGlobalReceiver(quanelix.network.GuiManagePayloads.RenameAnchor.ID, (payload, context) -> {
			// Both the index and the new name are taken from the payload unchanged.
			context.server().execute(() -> LevelledTimeTetherItem.renameAnchor(context.player(), payload.index(), payload.name()));
		});

		// Server tick
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			// Called once after every server tick with the running server.
			LevelledTimeTetherItem.serverTick(server);
		});
	}

}
