/*
 * Implements a held item that moves its user between two locations kept in the stack's custom data
 * compound. The return point is stored under ReturnPoint and the spot the user left from under
 * PreviousPoint, each with its own boolean presence flag. On the side where field_9236 is false,
 * use branches on method_5715. The plain path saves the current position as the previous point and
 * moves to the return point; the other path moves back to the previous point once and clears its
 * flag. getNbt and setNbt are the only read and write paths for that compound, and the tooltip and
 * method_7886 read the same flags.
 */
package quanelix.item;

import java.lang.reflect.Method;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class TimeTetherItem extends class_1792 {
    
    /**
     * Keys inside the custom data compound. The two Has flags gate every read, so a point compound
     * can stay stored while its flag is false, as undo leaves it.
     */
    private static final String RETURN_POINT_KEY = "ReturnPoint";
    private static final String PREVIOUS_POINT_KEY = "PreviousPoint";
    private static final String HAS_RETURN_POINT_KEY = "HasReturnPoint";
    private static final String HAS_PREVIOUS_POINT_KEY = "HasPreviousPoint";
    
    public TimeTetherItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        
        // Only when field_9236 is false does execution reach the cast to class_3222 and any stack
        // change; otherwise field_5812 is returned with nothing touched.
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        
        class_3222 serverPlayer = (class_3222) user;
        
        // Sneaking undoes the last teleport instead of teleporting
        if (user.method_5715()) {
            return handleUndo(stack, serverPlayer);
        } else {
            return handleTeleport(stack, serverPlayer);
        }
    }
    
    private class_1269 handleTeleport(class_1799 stack, class_3222 player) {
        class_2487 nbt = getNbt(stack);
        
        // A missing flag reads as false, so a stack with no custom data fails here. It sends the
        // red message and returns field_5814 without writing anything.
        if (!nbt.method_10577(HAS_RETURN_POINT_KEY).orElse(false)) {
            player.method_7353(class_2561.method_43470("No return point set! Use left-click to set one.")
                .method_27692(class_124.field_1061), false);
            return class_1269.field_5814;
        }
        
        // The current spot is captured before the destination is resolved, so the undo data
        // describes where the user stood when using the item. The dimension is saved as its full
        // identifier string, such as minecraft:overworld, so it can be parsed back later.
        class_2487 previousPoint = new class_2487();
        previousPoint.method_10549("x", player.method_23317());
        previousPoint.method_10549("y", player.method_23318());
        previousPoint.method_10549("z", player.method_23321());
        previousPoint.method_10548("yaw", player.method_36454());
        previousPoint.method_10548("pitch", player.method_36455());
        previousPoint.method_10582("dimension", player.method_37908().method_27983().method_29177().toString());
        
        // These writes go to the compound from getNbt and reach the stack only through setNbt
        // further down, which runs after the move. The early return for an unknown dimension skips
        // that write.
        nbt.method_10566(PREVIOUS_POINT_KEY, previousPoint);
        nbt.method_10556(HAS_PREVIOUS_POINT_KEY, true);
        
        // Any key missing from the stored point falls back to zero, or to minecraft:overworld for
        // the dimension, so a partial compound still yields a destination instead of failing.
        class_2487 returnPoint = nbt.method_10562(RETURN_POINT_KEY).orElse(new class_2487());
        double x = returnPoint.method_10574("x").orElse(0.0);
        double y = returnPoint.method_10574("y").orElse(0.0);
        double z = returnPoint.method_10574("z").orElse(0.0);
        float yaw = returnPoint.method_10583("yaw").orElse(0.0f);
        float pitch = returnPoint.method_10583("pitch").orElse(0.0f);
        String dimensionStr = returnPoint.method_10558("dimension").orElse("minecraft:overworld");
        
        class_5321<class_1937> dimensionKey = class_5321.method_29179(class_7924.field_41223, 
            class_2960.method_12829(dimensionStr));
        // The identifier is looked up among the server's worlds; an id with no matching world
        // gives null, which the check below handles.
        class_3218 targetWorld = player.method_5682().method_3847(dimensionKey);
        
        if (targetWorld == null) {
            player.method_7353(class_2561.method_43470("Cannot access return dimension!")
                .method_27692(class_124.field_1061), false);
            return class_1269.field_5814;
        }
        
        // Played in the old world at the old coordinates before moving. The matching call after
        // the move uses targetWorld and the destination, with 1.2 as its last argument instead of
        // 1.0.
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_14879, class_3419.field_15248, 1.0f, 1.0f);
        
        // Rotation on arrival comes from the stored yaw and pitch, not from the user's current
        // facing.
        class_5454 teleportTarget = new class_5454(targetWorld, 
            new class_243(x, y, z), class_243.field_1353, yaw, pitch, class_5454.field_52245);
        player.method_61275(teleportTarget);
        
        setNbt(stack, nbt);
        
        targetWorld.method_43128(null, x, y, z, class_3417.field_14879,
            class_3419.field_15248, 1.0f, 1.2f);
        
        player.method_7353(class_2561.method_43470("Teleported to return point!")
            .method_27692(class_124.field_1078), false);
        
        return class_1269.field_5812;
    }
    
    private class_1269 handleUndo(class_1799 stack, class_3222 player) {
        class_2487 nbt = getNbt(stack);
        
        if (!nbt.method_10577(HAS_PREVIOUS_POINT_KEY).orElse(false)) {
            player.method_7353(class_2561.method_43470("No previous location to return to!")
                .method_27692(class_124.field_1061), false);
            return class_1269.field_5814;
        }
        
        // Defaults mirror handleTeleport: absent coordinates read as zero and an absent dimension
        // as minecraft:overworld.
        class_2487 previousPoint = nbt.method_10562(PREVIOUS_POINT_KEY).orElse(new class_2487());
        double x = previousPoint.method_10574("x").orElse(0.0);
        double y = previousPoint.method_10574("y").orElse(0.0);
        double z = previousPoint.method_10574("z").orElse(0.0);
        float yaw = previousPoint.method_10583("yaw").orElse(0.0f);
        float pitch = previousPoint.method_10583("pitch").orElse(0.0f);
        String dimensionStr = previousPoint.method_10558("dimension").orElse("minecraft:overworld");
        
        class_5321<class_1937> dimensionKey = class_5321.method_29179(class_7924.field_41223, 
            class_2960.method_12829(dimensionStr));
        class_3218 targetWorld = player.method_5682().method_3847(dimensionKey);
        
        if (targetWorld == null) {
            player.method_7353(class_2561.method_43470("Cannot access previous dimension!")
                .method_27692(class_124.field_1061), false);
            return class_1269.field_5814;
        }
        
        // Both calls on this path use 0.8 as the last argument, unlike the 1.0 and 1.2 pair on the
        // teleport path.
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_14879, class_3419.field_15248, 1.0f, 0.8f);
        
        class_5454 teleportTarget = new class_5454(targetWorld, 
            new class_243(x, y, z), class_243.field_1353, yaw, pitch, class_5454.field_52245);
        player.method_61275(teleportTarget);
        
        targetWorld.method_43128(null, x, y, z, class_3417.field_14879,
            class_3419.field_15248, 1.0f, 0.8f);
        
        player.method_7353(class_2561.method_43470("Returned to previous location!")
            .method_27692(class_124.field_1054), false);
        
        // Only the flag is cleared, leaving PreviousPoint in place, and the current spot is not
        // recorded. A second use on this branch therefore fails with the no-previous message until
        // a plain use stores a new previous point.
        nbt.method_10556(HAS_PREVIOUS_POINT_KEY, false);
        setNbt(stack, nbt);
        
        return class_1269.field_5812;
    }
    
    @Override
    public boolean method_7886(class_1799 stack) {
        class_2487 nbt = getNbt(stack);
        // The result is exactly the HasReturnPoint flag, which is false when the stack has no
        // custom data.
        return nbt.method_10577(HAS_RETURN_POINT_KEY).orElse(false);
    }
    
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, 
                             Consumer<class_2561> textConsumer, class_1836 type) {
        // Lines are emitted in a fixed order: description, blank, controls header with three
        // bulleted entries, blank, then status lines that depend on the stored flags.
        textConsumer.accept(class_2561.method_43471("item.time-tether-si7ek7w5.quanelix.tooltip")
            .method_27695(class_124.field_1080, class_124.field_1056));
        
        textConsumer.accept(class_2561.method_43470(""));
        
        textConsumer.accept(class_2561.method_43471("item.time-tether-si7ek7w5.quanelix.tooltip.controls")
            .method_27692(class_124.field_1054));
        
        textConsumer.accept(class_2561.method_43470("• ").method_27692(class_124.field_1063)
            .method_10852(class_2561.method_43471("item.time-tether-si7ek7w5.quanelix.tooltip.leftclick")
                .method_27692(class_124.field_1060)));
        
        textConsumer.accept(class_2561.method_43470("• ").method_27692(class_124.field_1063)
            .method_10852(class_2561.method_43471("item.time-tether-si7ek7w5.quanelix.tooltip.rightclick")
                .method_27692(class_124.field_1078)));
        
        textConsumer.accept(class_2561.method_43470("• ").method_27692(class_124.field_1063)
            .method_10852(class_2561.method_43471("item.time-tether-si7ek7w5.quanelix.tooltip.undo")
                .method_27692(class_124.field_1054)));
        
        textConsumer.accept(class_2561.method_43470(""));
        
        class_2487 nbt = getNbt(stack);
        if (nbt.method_10577(HAS_RETURN_POINT_KEY).orElse(false)) {
            textConsumer.accept(class_2561.method_43471("item.time-tether-si7ek7w5.quanelix.tooltip.status.ready")
                .method_27695(class_124.field_1075, class_124.field_1067));
            
            try {
                // The screen class is client-only, so it is looked up reflectively
                Class<?> screenClass = Class.forName("net.minecraft.class_437");
                Method hasShiftDown = screenClass.getMethod("method_25442");
                boolean isShiftDown = (Boolean) hasShiftDown.invoke(null);
                
                if (isShiftDown) {
                    class_2487 returnPoint = nbt.method_10562(RETURN_POINT_KEY).orElse(new class_2487());
                    String dimensionStr = returnPoint.method_10558("dimension").orElse("minecraft:overworld");
                    double x = returnPoint.method_10574("x").orElse(0.0);
                    double y = returnPoint.method_10574("y").orElse(0.0);
                    double z = returnPoint.method_10574("z").orElse(0.0);
                    
                    // Only a minecraft: prefix is stripped and underscores become spaces, then the
                    // first character is upper-cased. For example, minecraft:the_nether becomes
                    // the nether, then The nether, while other namespaces keep their prefix. A
                    // string left empty, such as minecraft:, makes substring throw, which lands in
                    // the catch.
                    String dimensionName = dimensionStr.replace("minecraft:", "").replace("_", " ");
                    dimensionName = dimensionName.substring(0, 1).toUpperCase() + dimensionName.substring(1);
                    
                    // The %.0f pattern rounds to whole numbers, so 12.6 shows as 13, and
                    // String.format uses the default locale.
                    textConsumer.accept(class_2561.method_43470("  Return Point: ")
                        .method_27692(class_124.field_1080)
                        .method_10852(class_2561.method_43470(String.format("%.0f, %.0f, %.0f", x, y, z))
                            .method_27692(class_124.field_1068)));
                    
                    textConsumer.accept(class_2561.method_43470("  Dimension: ")
                        .method_27692(class_124.field_1080)
                        .method_10852(class_2561.method_43470(dimensionName)
                            .method_27692(class_124.field_1068)));
                } else {
                    textConsumer.accept(class_2561.method_43471("item.time-tether-si7ek7w5.quanelix.tooltip.shift")
                        .method_27695(class_124.field_1063, class_124.field_1056));
                }
            } catch (Exception e) {
                textConsumer.accept(class_2561.method_43470("  Hold Shift for coordinates")
                    .method_27695(class_124.field_1063, class_124.field_1056));
            }
        } else {
            textConsumer.accept(class_2561.method_43471("item.time-tether-si7ek7w5.quanelix.tooltip.status.empty")
                .method_27692(class_124.field_1061));
        }
        
        // Undo status is checked separately from the return point, so it can appear even on a
        // stack whose HasReturnPoint is false.
        if (nbt.method_10577(HAS_PREVIOUS_POINT_KEY).orElse(false)) {
            textConsumer.accept(class_2561.method_43471("item.time-tether-si7ek7w5.quanelix.tooltip.undo_available")
                .method_27692(class_124.field_1065));
        }
        
        // Shown only when type.method_8035() is true. The NBT Keys line lists fixed key names
        // rather than reading them from the compound.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470(""));
            textConsumer.accept(class_2561.method_43470("Advanced Debug Info:")
                .method_27695(class_124.field_1064, class_124.field_1073));
            textConsumer.accept(class_2561.method_43470("Item ID: ")
                .method_27692(class_124.field_1080)
                .method_10852(class_2561.method_43470("time-tether-si7ek7w5:quanelix")
                    .method_27692(class_124.field_1075)));
            if (nbt.method_10577(HAS_RETURN_POINT_KEY).orElse(false)) {
                textConsumer.accept(class_2561.method_43470("NBT Keys: ")
                    .method_27692(class_124.field_1080)
                    .method_10852(class_2561.method_43470("ReturnPoint, HasReturnPoint")
                        .method_27692(class_124.field_1075)));
            }
            if (nbt.method_10577(HAS_PREVIOUS_POINT_KEY).orElse(false)) {
                textConsumer.accept(class_2561.method_43470("Undo Data: ")
                    .method_27692(class_124.field_1080)
                    .method_10852(class_2561.method_43470("Available")
                        .method_27692(class_124.field_1060)));
            }
        }
    }
    
    private class_2487 getNbt(class_1799 stack) {
        // A stack without this component yields a new empty compound, so every caller gets a
        // non-null compound whose flags read as false.
        class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
        return nbtComponent != null ? nbtComponent.method_57461() : new class_2487();
    }
    
    private void setNbt(class_1799 stack, class_2487 nbt) {
        // Wraps the whole compound as a new component value, replacing whatever the stack held
        // under field_49628.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
}
