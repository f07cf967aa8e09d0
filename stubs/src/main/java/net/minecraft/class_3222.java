// Stand-in for Minecraft's ServerPlayerEntity: the player as the server holds it.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world, java.io.PrintStream chat) { super(world, chat); }
    public class_3218 method_51469() { return (class_3218) world; }

    public class_3222 method_61275(class_5454 target) {
        setPosition(target.world(), target.position().x(), target.position().y(), target.position().z(), target.yaw(), target.pitch());
        target.then().onTransition(this);
        return this;
    }
}
