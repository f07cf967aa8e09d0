// Stand-in for Minecraft's TextFieldWidget: the text typed into it.
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) { super(x, y, width, height); }
    public String method_1882() { return text; }
    public void method_1852(String text) { this.text = text; }
    @Override String describe() { return "field \"" + text + "\""; }
}
