/*
 * Defines a fieldless set_anchor payload whose ID, returned by method_56479, is its only content.
 */
package quanelix.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record SetAnchorPayload() implements class_8710 {
    public static final class_8710.class_9154<SetAnchorPayload> ID = new class_8710.class_9154<>(
        class_2960.method_60655("time-tether-si7ek7w5", "set_anchor")
    );
    /**
     * Nothing is written or read, and decoding builds a new empty record each time.
     */
    public static final class_9139<class_9129, SetAnchorPayload> CODEC = class_9139.method_56438(
        (value, buf) -> {},
        buf -> new SetAnchorPayload()
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
