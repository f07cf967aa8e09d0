// Stand-in for Minecraft's server: three worlds, the players, a tick counter and work queued for the next tick.
package net.minecraft.server;

import java.util.*;

import net.minecraft.*;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new HashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private int ticks;

    public MinecraftServer() {
        for (String id : List.of("overworld", "the_nether", "the_end")) {
            class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, class_2960.method_12829(id));
            worlds.put(key, new class_3218(this, key));
        }
    }

    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    public int method_3780() { return ticks; }
    public class_3324 method_3760() { return playerManager; }
    public void execute(Runnable task) { tasks.add(task); }

    /** Runs the queued work and counts the tick. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ticks++;
    }
}
