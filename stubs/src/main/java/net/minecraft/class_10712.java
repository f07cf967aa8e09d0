// Stand-in for Minecraft's TooltipDisplayComponent (not the real game): which tooltip parts show.
package net.minecraft;

public class class_10712 {
}
