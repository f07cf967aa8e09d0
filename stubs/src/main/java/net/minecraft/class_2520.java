// Stand-in for Minecraft's NbtElement: what a compound or a list holds.
package net.minecraft;

public interface class_2520 {
    class_2520 copy();
}
