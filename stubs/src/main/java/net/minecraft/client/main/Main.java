// Stand-in for Minecraft's client with its integrated server: one player joins the overworld at 0, 64, 0,
// and the player's input is read as typed commands, one a line (see README.md).
package net.minecraft.client.main;

import java.io.*;
import java.util.Arrays;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class Main {
    private final PrintStream out;
    private final MinecraftServer server = new MinecraftServer();
    private final class_310 client = new class_310(server);
    private final class_3222 player;

    private Main(PrintStream out) {
        this.out = out;
        class_3218 overworld = world("minecraft:overworld");
        player = new class_3222(overworld, out);
        player.setPosition(overworld, 0, 64, 0, 0, 0);
        server.method_3760().players.add(player);
        client.field_1724 = player;
        client.field_1687 = new class_1937(null, overworld.method_27983(), true);
    }

    public static void run(BufferedReader in, PrintStream out) throws IOException, InterruptedException {
        Main game = new Main(out);
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (!line.isBlank()) game.command(line.trim().split(" +"), line.trim());
            } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                out.println("bad argument: " + line);
            }
        }
    }

    private static boolean choice(String word, String yes, String no) {
        if (!word.equals(yes) && !word.equals(no)) throw new IllegalArgumentException(word);
        return word.equals(yes);
    }

    private class_3218 world(String id) {
        return server.method_3847(class_5321.method_29179(class_7924.field_41223, class_2960.method_12829(id)));
    }

    private void command(String[] words, String line) throws InterruptedException {
        class_1799 held = player.method_6047();
        class_1792 item = held.method_7909();
        class_437 screen = client.field_1755;
        class_1041 window = client.method_22683();
        switch (words[0]) {
            case "give" -> {
                class_1792 given = class_7923.field_41178.entries.get(class_2960.method_12829(words[1]));
                if (given == null && !words[1].equals("empty")) out.println("no item " + words[1]);
                else player.setMainHand(new class_1799(given));
            }
            case "tab" -> {
                FabricItemGroupEntries entries = new FabricItemGroupEntries();
                ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).listeners.forEach(listener -> listener.modifyEntries(entries));
                entries.items.forEach(entry -> out.println("tab: " + entry.key.method_29177() + " " + class_2561.translate(entry.getTranslationKey())));
            }
            case "controls" -> class_304.ALL.forEach(binding -> out.println("controls: " + class_2561.translate(binding.name)
                    + " | " + class_2561.translate(binding.category) + " | key " + binding.code));
            case "tp" -> {
                class_3218 world = world(words[1]);
                if (world == null) out.println("no dimension " + words[1]);
                else player.setPosition(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
                        player.method_36454(), player.method_36455());
            }
            case "xp" -> {
                player.field_7520 = player.field_7495 = 0;
                player.field_7510 = 0;
                while (player.field_7520 < Integer.parseInt(words[1])) player.method_7255(player.nextLevelCost());
                player.method_7255(Math.round((words.length > 2 ? Float.parseFloat(words[2]) : 0) * player.nextLevelCost()));
            }
            case "sneak" -> player.sneaking = choice(words[1], "on", "off");
            case "key" -> {
                int code = Integer.parseInt(words[1]);
                boolean down = choice(words[2], "down", "up");
                if (down) window.keysDown.add(code);
                else window.keysDown.remove(code);
                if (screen == null || !down) class_304.setKeyPressed(code, down);
            }
            case "swap" -> player.swapHands();
            case "swing" -> player.swingHand();
            case "attack" -> {
                class_1297 mob = new class_1297(player.method_37908());
                player.method_7324(mob);
                out.println(mob.hit ? "the mob is hit" : "the mob is not hit");
            }
            case "use" -> {
                if (item != null) item.method_7836(player.method_37908(), player, class_1268.field_5808);
            }
            // Each server tick and its client tick run in turn on this one thread; in Minecraft
            // the integrated server ticks on its own thread, so their order is not fixed.
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    server.tick();
                    ServerTickEvents.END_SERVER_TICK.listeners.forEach(listener -> listener.onEndTick(server));
                    player.tickHandSwing();
                    ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
                }
            }
            // Sleeping runs no ticks here, while in Minecraft ticks keep coming as real time
            // passes; only the tick command advances the game.
            case "wait" -> Thread.sleep(Long.parseLong(words[1]));
            case "screen" -> {
                out.println("screen: " + (screen == null ? "none" : screen.method_25440().getString()));
                if (screen != null) screen.method_25394(new class_332(out), 0, 0, 0);
            }
            case "click" -> {
                boolean numbered = words.length > 2 && words[words.length - 1].matches("\\d+");
                String label = String.join(" ", Arrays.copyOfRange(words, 1, numbered ? words.length - 1 : words.length));
                class_339 button = screen == null ? null : screen.children.stream()
                        .filter(child -> child instanceof class_4185 b && b.message.getString().equals(label))
                        .skip(numbered ? Integer.parseInt(words[words.length - 1]) - 1 : 0).findFirst().orElse(null);
                if (button == null) out.println("no button " + label);
                else ((class_4185) button).onPress();
            }
            case "type" -> {
                class_339 field = screen == null ? null : screen.children.stream().filter(child -> child instanceof class_342).findFirst().orElse(null);
                if (field == null) out.println("no text field");
                else ((class_342) field).method_1852(line.substring(4).trim());
            }
            case "esc" -> {
                if (screen != null) screen.method_25419();
            }
            case "tooltip" -> {
                if (item == null) out.println("tooltip: empty hand");
                else {
                    boolean advanced = words.length > 1 && choice(words[1], "advanced", "");
                    out.println("tooltip: " + class_2561.translate(item.getTranslationKey()));
                    item.method_67187(held, null, null, text -> out.println("tooltip: " + text.getString()), () -> advanced);
                    out.println("glint: " + (item.method_7886(held) ? "yes" : "no"));
                }
            }
            case "where" -> out.printf("where: %s %.2f %.2f %.2f yaw %.1f pitch %.1f level %d progress %.3f total %d%n",
                    player.method_37908().method_27983().method_29177(), player.method_23317(), player.method_23318(), player.method_23321(),
                    player.method_36454(), player.method_36455(), player.field_7520, player.field_7510, player.field_7495);
            default -> out.println("unknown command: " + line);
        }
    }
}
