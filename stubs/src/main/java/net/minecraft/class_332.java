// Stand-in for Minecraft's DrawContext (not the real game): what is drawn is written out as text.
package net.minecraft;

import java.io.PrintStream;

public class class_332 {
    public final PrintStream out;

    public class_332(PrintStream out) {
        this.out = out;
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        out.println("text \"" + text.getString() + "\" centred at " + centerX + ", " + y);
    }
}
