// Stand-in for Minecraft's Screen: title, size, widgets, drawing the background and them, closing, and the Shift check.
package net.minecraft;

import java.util.*;

public class class_437 {
    public final List<class_339> children = new ArrayList<>();
    public class_327 field_22793;
    public int field_22789;
    protected class_310 client;
    private final class_2561 title;

    protected class_437(class_2561 title) { this.title = title; }
    public class_2561 method_25440() { return title; }

    /**
     * The height is dropped here, while Minecraft's screen keeps it beside the width.
     */
    public void method_25423(class_310 client, int width, int height) {
        this.client = client;
        this.field_22793 = new class_327();
        this.field_22789 = width;
        children.clear();
        method_25426();
    }

    protected void method_25426() {}
    protected <T extends class_339> T method_37063(T child) { children.add(child); return child; }
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) { context.blur(); }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        children.forEach(context.out()::println);
    }
    public void method_25419() { client.method_1507(null); }

    public static boolean method_25442() {
        long handle = class_310.method_1551().method_22683().method_4490();
        return class_3675.method_15987(handle, 340) || class_3675.method_15987(handle, 344);
    }
}
