// Stand-in for Minecraft's ParticleEffect: nothing is drawn.
package net.minecraft;

public class class_2394 {
}
