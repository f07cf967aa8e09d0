// Stand-in for Minecraft's ItemGroup (not the real game): a creative tab, known by its key.
package net.minecraft;

public class class_1761 {
}
