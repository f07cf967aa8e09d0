// Stand-in for Minecraft's MinecraftClient (not the real game): player, world, open screen and window.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    public class_1657 field_1724;
    public class_1937 field_1687;
    public class_437 field_1755;
    public final MinecraftServer server;
    private final class_1041 window = new class_1041();

    public class_310(MinecraftServer server) {
        this.server = server;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** Opens a screen, or closes the open one with null; either way every key binding is released. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        class_304.unpressAll();
        if (screen != null) screen.method_25423(this, window.width, window.height);
    }
}
