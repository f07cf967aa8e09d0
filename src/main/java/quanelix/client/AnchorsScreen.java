/*
 * Builds a management screen from the anchor list stored on the held stack: one row per anchor
 * with a label, Select and Delete, then Add Anchor and a rename field and button below. Each
 * action sends one GuiManagePayloads message and closes the screen, so the list is read afresh the
 * next time it is built. Indices and the active mark come from the client's copy of the stack.
 */
package quanelix.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import quanelix.item.LevelledTimeTetherItem;
import quanelix.network.GuiManagePayloads;

@Environment(EnvType.CLIENT)
public class AnchorsScreen extends class_437 {
    private final class_310 clientRef;
    private class_342 renameField;

    public AnchorsScreen(class_310 client) {
        super(class_2561.method_43470("Time Tether - Anchors"));
        this.clientRef = client;
    }

    @Override
    protected void method_25426() {
        // Rows start at y 40 and step by 24; with three anchors they sit at 40, 64 and 88, and the
        // bottom controls land at 112 + 6 = 118.
        int x = 20;
        int y = 40;

        // Expects a player to exist; if the held item is not a levelled tether, the screen closes
        // instead of building.
        class_1799 stack = this.clientRef.field_1724.method_6047();
        if (!(stack.method_7909() instanceof LevelledTimeTetherItem)) {
            this.method_25419();
            return;
        }
        class_9279 comp = stack.method_58694(class_9334.field_49628);
        class_2487 nbt = comp != null ? comp.method_57461() : new class_2487();
        // A missing list falls back to empty, which leaves only the bottom controls; a missing
        // ActiveIndex gives -1, which matches no row.
        class_2499 anchors = nbt.method_10554("Anchors").orElse(new class_2499());
        int active = nbt.method_10550("ActiveIndex").orElse(-1);

        for (int i = 0; i < anchors.size(); i++) {
            // A final copy of i lets each button's lambda send its own row index.
            final int idx = i;
            // Anchors without a name show a one-based label, so index 0 reads Point 1.
            String name = ((class_2487) anchors.get(i)).method_10558("name").orElse("Point " + (i+1));
            // The label button does nothing when clicked; brackets mark the active anchor.
            class_4185 nameBtn = class_4185.method_46430(class_2561.method_43470(i == active ? "[" + name + "]" : name), b -> {
                // nothing to do on click of label
            }).method_46434(x, y, 140, 20).method_46431();
            this.method_37063(nameBtn);

            class_4185 selectBtn = class_4185.method_46430(class_2561.method_43470("Select"), b -> {
                ClientPlayNetworking.send(new GuiManagePayloads.SelectAnchor(idx));
                this.method_25419();
            }).method_46434(x + 150, y, 60, 20).method_46431();
            this.method_37063(selectBtn);

            class_4185 delBtn = class_4185.method_46430(class_2561.method_43470("Delete"), b -> {
                ClientPlayNetworking.send(new GuiManagePayloads.DeleteAnchor(idx));
                this.method_25419();
            }).method_46434(x + 215, y, 60, 20).method_46431();
            this.method_37063(delBtn);

            y += 24;
        }

        class_4185 addBtn = class_4185.method_46430(class_2561.method_43470("Add Anchor"), b -> {
            ClientPlayNetworking.send(new GuiManagePayloads.AddAnchor());
            this.method_25419();
        }).method_46434(x, y + 6, 100, 20).method_46431();
        this.method_37063(addBtn);

        // rename control for the active anchor
        renameField = new class_342(this.field_22793, x + 110, y + 6, 165, 20, class_2561.method_43470("Rename"));
        this.method_37063(renameField);

        class_4185 renameBtn = class_4185.method_46430(class_2561.method_43470("Rename Selected"), b -> {
            String newName = renameField.method_1882();
            if (newName != null && !newName.isEmpty()) {
                // Sends the active index captured when the screen was built, which is -1 when none
                // is set; an empty field sends nothing and keeps the screen open.
                ClientPlayNetworking.send(new GuiManagePayloads.RenameAnchor(active, newName));
                this.method_25419();
            }
        }).method_46434(x + 280, y + 6, 110, 20).method_46431();
        this.method_37063(renameBtn);

        // Close button
        class_4185 closeBtn = class_4185.method_46430(class_2561.method_43470("Close"), b -> {
            this.method_25419();
        }).method_46434(this.field_22789 - 80, 10, 60, 20).method_46431();
        this.method_37063(closeBtn);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The screen draws its background, then widgets; the title goes last, so it draws on top.
        super.method_25394(context, mouseX, mouseY, delta);
        // Centred horizontally at y 10 in white.
        context.method_27534(this.field_22793, this.method_25440(), this.field_22789 / 2, 10, 0xFFFFFF);
    }

    @Override
    public void method_25419() {
        // Clearing the client's current screen is how every button here closes it.
        this.clientRef.method_1507(null);
    }
}
