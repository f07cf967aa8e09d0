// Stand-in for Minecraft's LivingEntity: the hands and the main hand's swing.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    public boolean field_6252;
    public int field_6279;
    private class_1799 mainHand = new class_1799(null), offHand = new class_1799(null);

    protected class_1309(class_1937 world) { super(world); }
    public class_1799 method_6047() { return mainHand; }
    public class_1799 method_5998(class_1268 hand) { return mainHand; }
    public void setMainHand(class_1799 stack) { mainHand = stack; }

    public void swapHands() {
        class_1799 held = mainHand;
        mainHand = offHand;
        offHand = held;
    }

    public void swingHand() {
        field_6279 = -1;
        field_6252 = true;
    }

    /** Once a client tick: the swing lasts six ticks. */
    public void tickHandSwing() {
        if (field_6252 && ++field_6279 >= 6) {
            field_6279 = 0;
            field_6252 = false;
        }
    }
}
