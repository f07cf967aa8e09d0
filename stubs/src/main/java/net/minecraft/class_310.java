// Stand-in for Minecraft's MinecraftClient: its player, world, open screen, window and integrated server.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_1657 field_1724;
    public class_1937 field_1687;
    public class_437 field_1755;
    public final net.minecraft.server.MinecraftServer server;
    private final class_1041 window = new class_1041();

    public class_310(net.minecraft.server.MinecraftServer server) {
        this.server = server;
        instance = this;
    }

    public static class_310 method_1551() { return instance; }
    public class_1041 method_22683() { return window; }

    /** Opens a screen, or with null closes the open one; either way every key binding is released. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        class_304.unpressAll();
        if (screen != null) screen.method_25423(this, window.width, window.height);
    }
}
