// Stand-in for Minecraft's RegistryKeys (not the real game): the keys of the item and world registries.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = root("item");
    public static final class_5321<class_2378<class_1937>> field_41223 = root("dimension");

    private static <T> class_5321<class_2378<T>> root(String path) {
        return new class_5321<>(class_2960.method_12829("root"), class_2960.method_12829(path));
    }
}
