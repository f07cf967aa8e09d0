// Stand-in for Minecraft's InputUtil: reads the window's key state.
package net.minecraft;

public final class class_3675 {
    public static boolean method_15987(long handle, int key) {
        class_1041 window = class_310.method_1551().method_22683();
        return window.method_4490() == handle && window.keysDown.contains(key);
    }

    public enum class_307 { field_1668 }
}
