/*
 * Declares five payload records for managing anchors. Each pairs an ID in the time-tether-si7ek7w5
 * namespace with a CODEC that moves it to and from a class_9129 buffer. method_56479 returns that
 * ID so incoming data can be matched to the right record. Records without fields encode nothing,
 * and the others write their fields in codec order.
 */
package quanelix.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public class GuiManagePayloads {
    // 添加锚点
    public record AddAnchor() implements class_8710 {
        public static final class_8710.class_9154<AddAnchor> ID = new class_8710.class_9154<>(
            class_2960.method_60655("time-tether-si7ek7w5", "add_anchor")
        );
        /**
         * The encoder writes nothing and the decoder makes a fresh instance, so the packet's ID
         * alone carries the meaning.
         */
        public static final class_9139<class_9129, AddAnchor> CODEC = class_9139.method_56438(
            (value, buf) -> {},
            buf -> new AddAnchor()
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    // 选择锚点
    public record SelectAnchor(int index) implements class_8710 {
        public static final class_8710.class_9154<SelectAnchor> ID = new class_8710.class_9154<>(
            class_2960.method_60655("time-tether-si7ek7w5", "select_anchor")
        );
        /**
         * The index is written with class_9135.field_48550 and read back with it. No range check
         * happens here, so a negative or too-large index reaches the handler as it was sent.
         */
        public static final class_9139<class_9129, SelectAnchor> CODEC = class_9139.method_56434(
            class_9135.field_48550, SelectAnchor::index,
            SelectAnchor::new
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    // 删除锚点
    public record DeleteAnchor(int index) implements class_8710 {
        public static final class_8710.class_9154<DeleteAnchor> ID = new class_8710.class_9154<>(
            class_2960.method_60655("time-tether-si7ek7w5", "delete_anchor")
        );
        /**
         * Same layout as SelectAnchor, so only the ID tells a delete apart from a select with the
         * same index.
         */
        public static final class_9139<class_9129, DeleteAnchor> CODEC = class_9139.method_56434(
            class_9135.field_48550, DeleteAnchor::index,
            DeleteAnchor::new
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    // 重命名锚点
    public record RenameAnchor(int index, String name) implements class_8710 {
        public static final class_8710.class_9154<RenameAnchor> ID = new class_8710.class_9154<>(
            class_2960.method_60655("time-tether-si7ek7w5", "rename_anchor")
        );
        /**
         * The index is written before the name, and decoding reads them in that same order, so
         * both sides must use this codec for the fields to line up.
         */
        public static final class_9139<class_9129, RenameAnchor> CODEC = class_9139.method_56435(
            class_9135.field_48550, RenameAnchor::index,
            class_9135.field_48554, RenameAnchor::name,
            RenameAnchor::new
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    // 打开管理界面
    public record OpenGui() implements class_8710 {
        public static final class_8710.class_9154<OpenGui> ID = new class_8710.class_9154<>(
            class_2960.method_60655("time-tether-si7ek7w5", "open_gui")
        );
        /**
         * Empty like AddAnchor, so receiving it is the whole message.
         */
        public static final class_9139<class_9129, OpenGui> CODEC = class_9139.method_56438(
            (value, buf) -> {},
            buf -> new OpenGui()
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }
}
