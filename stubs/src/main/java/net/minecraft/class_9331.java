// Stand-in for Minecraft's ComponentType: the key of an item stack's component.
package net.minecraft;

public final class class_9331<T> {
}
