// Stand-in for Minecraft's TooltipType: basic, or advanced (F3+H).
package net.minecraft;

public interface class_1836 {
    boolean method_8035();
}
