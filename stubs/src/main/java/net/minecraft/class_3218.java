// Stand-in for Minecraft's ServerWorld: particles are not drawn.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218(net.minecraft.server.MinecraftServer server, class_5321<class_1937> key) { super(server, key, false); }
    public void method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}
}
