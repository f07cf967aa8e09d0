// Stand-in for Minecraft's ButtonWidget: a label and what a click does.
package net.minecraft;

/**
 * Without an active or visible state here, any press goes through; Minecraft's inactive buttons
 * ignore clicks.
 */
public class class_4185 extends class_339 {
    public final class_2561 message;
    private final class_4241 onPress;

    private class_4185(class_7840 builder) {
        super(builder.x, builder.y, builder.width, builder.height);
        this.message = builder.message;
        this.onPress = builder.onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress); }
    public void onPress() { onPress.onPress(this); }
    @Override String describe() { return "button \"" + message.getString() + "\""; }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        private class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() { return new class_4185(this); }
    }
}
