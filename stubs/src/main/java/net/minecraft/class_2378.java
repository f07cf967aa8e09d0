// Stand-in for Minecraft's Registry: entries by identifier.
package net.minecraft;

import java.util.*;

public class class_2378<T> {
    public final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        // Duplicates overwrite here; Minecraft's registry throws.
        registry.entries.put(key.method_29177(), entry);
        return entry;
    }
}
