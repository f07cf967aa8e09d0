// Stand-in for Minecraft's SoundEvent (not the real game): nothing is played.
package net.minecraft;

public class class_3414 {
}
