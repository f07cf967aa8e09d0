// Stand-in for Minecraft's DrawContext: what is drawn is written out as text.
package net.minecraft;

public record class_332(java.io.PrintStream out) {
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        out.println("text \"" + text.getString() + "\" centred at " + centerX + ", " + y);
    }
}
