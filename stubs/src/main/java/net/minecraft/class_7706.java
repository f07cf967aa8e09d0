// Stand-in for Minecraft's ItemGroups: the key of the creative tab the mod adds to.
package net.minecraft;

public final class class_7706 {
    public static final class_5321<class_1761> field_40197 = new class_5321<>(null, class_2960.method_12829("creative_tab"));
}
