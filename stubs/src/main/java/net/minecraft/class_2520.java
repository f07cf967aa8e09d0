// Stand-in for Minecraft's NbtElement (not the real game): what a compound or list holds.
package net.minecraft;

public interface class_2520 {
    class_2520 copy();
}
