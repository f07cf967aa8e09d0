// Stand-in for Minecraft's DrawContext, one frame: what is drawn is written out as text; the world behind a
// screen may be blurred only once a frame.
package net.minecraft;

public class class_332 {
    private final java.io.PrintStream out;
    private boolean blurred;

    public class_332(java.io.PrintStream out) { this.out = out; }
    public java.io.PrintStream out() { return out; }

    void blur() {
        if (blurred) throw new IllegalStateException("the world was blurred twice in one frame");
        blurred = true;
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        out.println("text \"" + text.getString() + "\" centred at " + centerX + ", " + y);
    }
}
