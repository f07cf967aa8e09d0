// Stand-in for Minecraft's NbtCompound: named values; compounds and lists in it are copied deeply.
package net.minecraft;

import java.util.*;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private <T> Optional<T> get(String key, Class<T> type) {
        Object value = values.get(key);
        // Only a value put with exactly the asked type is found here, so an int read as a long
        // gives empty; Minecraft's compound converts any stored number.
        return type.isInstance(value) ? Optional.of(type.cast(value)) : Optional.empty();
    }

    public Optional<Integer> method_10550(String key) { return get(key, Integer.class); }
    public Optional<Long> method_10537(String key) { return get(key, Long.class); }
    public Optional<Double> method_10574(String key) { return get(key, Double.class); }
    public Optional<Float> method_10583(String key) { return get(key, Float.class); }
    public Optional<String> method_10558(String key) { return get(key, String.class); }
    public Optional<Boolean> method_10577(String key) { return get(key, Boolean.class); }
    public Optional<class_2487> method_10562(String key) { return get(key, class_2487.class); }
    public Optional<class_2499> method_10554(String key) { return get(key, class_2499.class); }
    public void method_10569(String key, int value) { values.put(key, value); }
    public void method_10544(String key, long value) { values.put(key, value); }
    public void method_10549(String key, double value) { values.put(key, value); }
    public void method_10548(String key, float value) { values.put(key, value); }
    public void method_10582(String key, String value) { values.put(key, value); }
    public void method_10556(String key, boolean value) { values.put(key, value); }
    public void method_10566(String key, class_2520 value) { values.put(key, value); }

    @Override
    public class_2487 copy() {
        class_2487 copy = new class_2487();
        values.forEach((key, value) -> copy.values.put(key, value instanceof class_2520 element ? element.copy() : value));
        return copy;
    }
}
