// Stand-in for Minecraft's Entity: place, facing, world, sneaking, and whether an attack hit it.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public boolean sneaking, hit;
    protected class_1937 world;
    private double x, y, z;
    private float yaw, pitch;
    private final UUID uuid = UUID.randomUUID();

    public class_1297(class_1937 world) { this.world = world; }

    public void setPosition(class_1937 world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public class_1937 method_37908() { return world; }
    public UUID method_5667() { return uuid; }
    /**
     * Reads a plain field; Minecraft reads the sneaking bit from the entity's tracked data flags.
     */
    public boolean method_5715() { return sneaking; }
    public net.minecraft.server.MinecraftServer method_5682() { return world.server; }
}
