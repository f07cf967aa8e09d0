// Stand-in for Minecraft's ParticleEffect (not the real game): nothing is drawn.
package net.minecraft;

public interface class_2394 {
}
