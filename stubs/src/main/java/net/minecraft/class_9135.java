// Stand-in for Minecraft's PacketCodecs: an int, and a string as its UTF-8 length and bytes.
package net.minecraft;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class class_9135 {
    public static final class_9139<class_9129, Integer> field_48550 = class_9139.method_56438(
            (value, buf) -> buf.bytes.putInt(value), buf -> buf.bytes.getInt());
    public static final class_9139<class_9129, String> field_48554 = class_9139.method_56438(
            (value, buf) -> buf.bytes.putInt(value.getBytes(UTF_8).length).put(value.getBytes(UTF_8)),
            buf -> {
                byte[] utf8 = new byte[buf.bytes.getInt()];
                buf.bytes.get(utf8);
                return new String(utf8, UTF_8);
            });
}
