// Stand-in for Minecraft's PlayerEntity: experience on the game's curve, chat messages, and attacking.
package net.minecraft;

import java.io.PrintStream;

public abstract class class_1657 extends class_1309 {
    public int field_7520, field_7495;
    public float field_7510;
    private final PrintStream chat;

    protected class_1657(class_1937 world, PrintStream chat) {
        super(world);
        this.chat = chat;
    }

    /** The points that the next level costs. */
    public int nextLevelCost() {
        return field_7520 >= 30 ? 112 + 9 * (field_7520 - 30) : field_7520 >= 15 ? 37 + 5 * (field_7520 - 15) : 7 + 2 * field_7520;
    }

    public void method_7255(int points) {
        field_7495 += points;
        // Counts whole points and never lowers the level for negative points; Minecraft keeps
        // fractions and lowers levels.
        int progress = Math.round(field_7510 * nextLevelCost()) + points;
        for (; progress >= nextLevelCost(); field_7520++) progress -= nextLevelCost();
        field_7510 = (float) progress / nextLevelCost();
    }

    public void method_7353(class_2561 message, boolean overlay) { chat.println("chat: " + message.getString()); }
    public void method_7324(class_1297 target) { target.hit = true; }
}
