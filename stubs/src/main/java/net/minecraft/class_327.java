// Stand-in for Minecraft's TextRenderer (not the real game): nothing is drawn.
package net.minecraft;

public class class_327 {
}
