// Stand-in for Minecraft's Window: its size and the keys held down.
package net.minecraft;

public class class_1041 {
    public final int width = 854, height = 480;
    public final java.util.Set<Integer> keysDown = new java.util.HashSet<>();

    public long method_4490() { return 1L; }
}
