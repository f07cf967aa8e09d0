// Stand-in for Minecraft's KeyBinding: pressed when its key goes down while no screen is open.
package net.minecraft;

import java.util.*;

public class class_304 {
    public static final List<class_304> ALL = new ArrayList<>();
    public final String name, category;
    public final int code;
    private boolean pressed;

    /**
     * Unlike Minecraft's constructor, this one registers nothing; the type argument is ignored.
     */
    public class_304(String name, class_3675.class_307 type, int code, String category) {
        this.name = name;
        this.code = code;
        this.category = category;
    }

    public boolean method_1434() { return pressed; }
    public static void setKeyPressed(int code, boolean pressed) {
        ALL.stream().filter(binding -> binding.code == code).forEach(binding -> binding.pressed = pressed);
    }
    public static void unpressAll() { ALL.forEach(binding -> binding.pressed = false); }
}
