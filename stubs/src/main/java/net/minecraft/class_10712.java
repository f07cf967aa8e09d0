// Stand-in for Minecraft's TooltipDisplayComponent: which tooltip parts show.
package net.minecraft;

public class class_10712 {
}
