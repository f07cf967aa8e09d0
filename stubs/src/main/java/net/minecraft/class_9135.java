// Stand-in for Minecraft's PacketCodecs (not the real game): an int, and a string as its UTF-8 length and bytes.
package net.minecraft;

import java.nio.charset.StandardCharsets;

public final class class_9135 {
    public static final class_9139<class_9129, Integer> field_48550 = class_9139.method_56438(
            (value, buf) -> buf.bytes.putInt(value),
            buf -> buf.bytes.getInt());
    public static final class_9139<class_9129, String> field_48554 = class_9139.method_56438(
            (value, buf) -> {
                byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
                buf.bytes.putInt(utf8.length).put(utf8);
            },
            buf -> {
                byte[] utf8 = new byte[buf.bytes.getInt()];
                buf.bytes.get(utf8);
                return new String(utf8, StandardCharsets.UTF_8);
            });
}
