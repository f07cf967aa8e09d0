// Stand-in for Minecraft's ClickableWidget: a widget's place and size; drawn as a line of text.
package net.minecraft;

public abstract class class_339 {
    private final int x, y, width, height;

    protected class_339(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    abstract String describe();

    @Override
    public String toString() { return describe() + " at " + x + ", " + y + ", " + width + "x" + height; }
}
