// Stand-in for Minecraft's PlayerEntity (not the real game): experience on the game's curve, chat and attack.
package net.minecraft;

import java.io.PrintStream;

public abstract class class_1657 extends class_1309 {
    public int field_7520;
    public float field_7510;
    public int field_7495;
    private final PrintStream chat;

    protected class_1657(class_1937 world, PrintStream chat) {
        super(world);
        this.chat = chat;
    }

    /** Points that the next level costs at the current level. */
    public int nextLevelCost() {
        if (field_7520 >= 30) return 112 + 9 * (field_7520 - 30);
        if (field_7520 >= 15) return 37 + 5 * (field_7520 - 15);
        return 7 + 2 * field_7520;
    }

    public void method_7255(int points) {
        field_7495 += points;
        int progress = Math.round(field_7510 * nextLevelCost()) + points;
        while (progress >= nextLevelCost()) {
            progress -= nextLevelCost();
            field_7520++;
        }
        field_7510 = (float) progress / nextLevelCost();
    }

    public void method_7353(class_2561 message, boolean overlay) {
        chat.println("chat: " + message.getString());
    }

    public void method_7324(class_1297 target) {
        target.hit = true;
    }
}
