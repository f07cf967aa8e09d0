/*
 * Keeps a list of saved teleport anchors (position, facing and dimension id) plus an undo point
 * and cooldown deadlines inside the held stack's custom data compound, and turns a use into a
 * teleport that fires one second later. A normal use checks the selected anchor, charges
 * experience levels by distance, saves the undo point and queues an entry in the static PENDING
 * map; a sneaking use queues a rewind to the undo point instead. serverTick must run every server
 * tick: it carries out each due entry and then writes a 600-tick cooldown onto the stack. The
 * static anchor operations add, select, delete and rename anchors on the stack from
 * player.method_6047(), and the tooltip and method_7886 only read that same compound.
 */
package quanelix.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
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
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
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
import net.minecraft.server.MinecraftServer;

/**
 * Each instance has its own anchor cap, so several registered variants can differ only in
 * maxAnchors. All per-stack state goes through getNbt and setNbt, while charging teleports live in
 * the static PENDING map.
 */
public class LevelledTimeTetherItem extends class_1792 {
    /**
     * Top-level keys of the stack compound: the anchor list, the selected index, the undo point
     * and its flag, and two deadlines measured in server ticks.
     */
    private static final String KEY_ANCHORS = "Anchors";
    private static final String KEY_ACTIVE_INDEX = "ActiveIndex";
    private static final String KEY_PREV_POINT = "PreviousPoint";
    private static final String KEY_HAS_PREV = "HasPreviousPoint";
    private static final String KEY_COOLDOWN_UNTIL = "CooldownUntil"; // server time (ticks)
    /**
     * Deadline before the "No free slots" message may show again; addAnchorFromServer sets it 20
     * ticks ahead, so holding the add action does not repeat the message every tick.
     */
    private static final String KEY_WARN_FULL_UNTIL = "WarnFullUntil";

    /**
     * Keys inside each anchor compound; the undo point stored under KEY_PREV_POINT uses the same
     * keys except A_NAME.
     */
    private static final String A_NAME = "name";
    private static final String A_X = "x";
    private static final String A_Y = "y";
    private static final String A_Z = "z";
    private static final String A_YAW = "yaw";
    private static final String A_PITCH = "pitch";
    private static final String A_DIM = "dimension";

    /**
     * The cap is checked only when adding, in addAnchorFromServer; no code here trims a list that
     * is already longer.
     */
    private final int maxAnchors;

    public LevelledTimeTetherItem(class_1792.class_1793 settings, int maxAnchors) {
        super(settings);
        this.maxAnchors = maxAnchors;
    }

    // === Pending teleports ===
    private record PendingTeleport(
            UUID playerId,
            class_1799 stack,
            long executeAtTick,
            class_3218 targetWorld,
            double x, double y, double z,
            float yaw, float pitch
    ) {}

    /**
     * Charging teleports keyed by player UUID. There is at most one per player, because
     * beginTeleport and handleUndo both refuse while an entry exists. The map is shared by the use
     * handlers and serverTick.
     */
    private static final Map<UUID, PendingTeleport> PENDING = new HashMap<>();

    public int getMaxAnchors() { return maxAnchors; }

    // === Lifecycle ===
    public static void serverTick(MinecraftServer server) {
        // Quick exit for the usual case where nothing is charging.
        if (PENDING.isEmpty()) return;
        // Removing through values() changes the map itself. Due entries are dropped whether or not
        // the player is still found, so a player who is gone loses the teleport and gets no
        // cooldown.
        PENDING.values().removeIf(p -> {
            if (server.method_3780() >= p.executeAtTick()) {
                // The player is looked up again by UUID when the entry is due, rather than reusing
                // the player object from use time.
                class_3222 player = server.method_3760().method_14602(p.playerId());
                if (player != null) {
                    performTeleportNow(player, p.targetWorld(), p.x(), p.y(), p.z(), p.yaw(), p.pitch());
                    // Apply cooldown after success
                    class_1799 stack = p.stack();
                    class_2487 nbt = getNbt(stack);
                    // The cooldown starts at arrival, not at use, so from the click the total wait
                    // is 20 charge ticks plus 600 ticks.
                    long until = server.method_3780() + 600; // 30s
                    nbt.method_10544(KEY_COOLDOWN_UNTIL, until);
                    setNbt(stack, nbt);
                }
                return true;
            }
            return false;
        });
    }

    // === Actions ===
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // When world.field_9236 is set, the method returns before any check, so the cast and all
        // state changes below run only in the other case.
        if (world.field_9236) {
            return class_1269.field_5812;
        }

        class_3222 player = (class_3222) user;

        // A sneaking use (method_5715) goes to undo; the tooltip advertises it as Sneak+Right
        // Click.
        if (user.method_5715()) {
            return handleUndo(stack, player);
        }

        return beginTeleport(stack, player);
    }

    /**
     * Checks run in this order: active index in range, nothing already pending, cooldown over, End
     * exit rule, enough levels, target world present. Each failure sends a chat line and returns
     * field_5814 without changing anything. Only after every check passes does it take experience,
     * save the undo point, play effects and queue the entry.
     */
    private class_1269 beginTeleport(class_1799 stack, class_3222 player) {
        class_2487 nbt = getNbt(stack);
        // A missing index reads as -1, which the range check rejects.
        int active = nbt.method_10550(KEY_ACTIVE_INDEX).orElse(-1);
        class_2499 anchors = nbt.method_10554(KEY_ANCHORS).orElse(new class_2499());
        if (active < 0 || active >= anchors.size()) {
            player.method_7353(class_2561.method_43470("No active teleport point. Alt+Left Click to manage.")
                    .method_27692(class_124.field_1061), false);
            return class_1269.field_5814;
        }

        if (PENDING.containsKey(player.method_5667())) {
            player.method_7353(class_2561.method_43470("Teleport already charging...")
                    .method_27692(class_124.field_1054), false);
            return class_1269.field_5814;
        }

        // Cooldown check
        long ticks = player.method_5682().method_3780();
        long cooldownUntil = nbt.method_10537(KEY_COOLDOWN_UNTIL).orElse(0L);
        if (ticks < cooldownUntil) {
            // Rounds the remaining ticks up to whole seconds: 21 ticks left gives (21+19)/20 = 2,
            // and 1 tick left gives 1.
            long left = (cooldownUntil - ticks + 19) / 20;
            player.method_7353(class_2561.method_43470("Teleport on cooldown: " + left + "s")
                    .method_27692(class_124.field_1054), false);
            return class_1269.field_5814;
        }

        // The cast relies on each list element being a compound, which is how addAnchorFromServer
        // writes them.
        class_2487 anchor = (class_2487) anchors.get(active);
        double tx = anchor.method_10574(A_X).orElse(0.0);
        double ty = anchor.method_10574(A_Y).orElse(0.0);
        double tz = anchor.method_10574(A_Z).orElse(0.0);
        float tyaw = anchor.method_10583(A_YAW).orElse(0.0f);
        float tpitch = anchor.method_10583(A_PITCH).orElse(0f);
        // Missing fields fall back to 0 and the overworld id, so a partly stored anchor still
        // resolves.
        String tDim = anchor.method_10558(A_DIM).orElse("minecraft:overworld");
        String sDim = player.method_37908().method_27983().method_29177().toString();

        // Only End-to-overworld and End-to-nether are refused; travel into the End, and any other
        // dimension id, passes this check.
        if (sDim.equals("minecraft:the_end") && (tDim.equals("minecraft:overworld") || tDim.equals("minecraft:the_nether"))) {
            player.method_7353(class_2561.method_43470("Teleport from the End to other dimensions is not allowed.")
                    .method_27692(class_124.field_1061), false);
            return class_1269.field_5814;
        }

        double fx = player.method_23317(), fy = player.method_23318(), fz = player.method_23321();
        // Distance is measured in overworld scale, so a nether coordinate on either end is
        // multiplied by 8: standing at nether x=100 and aiming at an overworld anchor gives
        // fx=800. The target itself stays the anchor's stored position.
        double scaledTx = tx, scaledTz = tz;
        // Only one side is scaled. Nether to non-nether scales the player, non-nether to nether
        // scales the anchor, and nether to nether compares raw values. Y is never scaled.
        if (sDim.equals("minecraft:the_nether") && !tDim.equals("minecraft:the_nether")) {
            fx *= 8.0;
            fz *= 8.0;
        } else if (!sDim.equals("minecraft:the_nether") && tDim.equals("minecraft:the_nether")) {
            scaledTx *= 8.0;
            scaledTz *= 8.0;
        }

        double dx = scaledTx - fx, dy = ty - fy, dz = scaledTz - fz;
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

        // Server-side XP cost and application
        double costLevels = dist / 100.0;
        if (!sDim.equals(tDim)) costLevels *= 2.0;
        double currentLevels = player.field_7520 + player.field_7510; // 0..1 progress
        // The 1e-6 slack lets a player holding exactly the cost pass despite float rounding in the
        // progress value.
        if (currentLevels + 1e-6 < costLevels) {
            player.method_7353(class_2561.method_43470(String.format("Not enough XP: need %.2f levels", costLevels))
                    .method_27692(class_124.field_1061), false);
            return class_1269.field_5814;
        }
        class_5321<class_1937> targetWorldKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_12829(tDim));
        // The world is looked up before experience is taken, so an unknown dimension costs
        // nothing.
        class_3218 targetWorld = player.method_5682().method_3847(targetWorldKey);
        if (targetWorld == null) {
            player.method_7353(class_2561.method_43470("Target world not found").method_27692(class_124.field_1061), false);
            return class_1269.field_5814;
        }
        // The new total is worked out as fractional levels minus the cost, and then rebuilt from
        // zero by setPlayerExperiencePoints.
        int targetPoints = levelsToPointsAfterSubtract(player, costLevels);
        setPlayerExperiencePoints(player, targetPoints);

        // Save previous point (undo)
        class_2487 prev = new class_2487();
        prev.method_10549(A_X, player.method_23317());
        prev.method_10549(A_Y, player.method_23318());
        prev.method_10549(A_Z, player.method_23321());
        prev.method_10548(A_YAW, player.method_36454());
        prev.method_10548(A_PITCH, player.method_36455());
        prev.method_10582(A_DIM, sDim);
        nbt.method_10566(KEY_PREV_POINT, prev);
        nbt.method_10556(KEY_HAS_PREV, true);
        setNbt(stack, nbt);

        // PRE FX
        class_3218 sw = player.method_51469();
        sw.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14879, class_3419.field_15248, 0.8f, 1.0f);
        spawnBurst(sw, player.method_23317(), player.method_23318(), player.method_23321());

        // Schedule teleport for 1 sec
        long executeAt = player.method_5682().method_3780() + 20; // 1 sec
        // Queues the anchor's unscaled stored coordinates; the scaling above affected only the
        // cost.
        PENDING.put(player.method_5667(), new PendingTeleport(player.method_5667(), stack, executeAt, targetWorld, tx, ty, tz, tyaw, tpitch));
        player.method_7353(class_2561.method_43470("Charging teleport (1s)...").method_27692(class_124.field_1075), false);
        return class_1269.field_5812;
    }

    /**
     * Uses the same pending and cooldown checks as beginTeleport, but charges no experience, skips
     * the End rule and leaves the undo point in place, so rewinding again goes back to the same
     * spot. The cooldown is still applied by serverTick on arrival.
     */
    private class_1269 handleUndo(class_1799 stack, class_3222 player) {
        class_2487 nbt = getNbt(stack);
        boolean hasPrev = nbt.method_10577(KEY_HAS_PREV).orElse(false);
        if (!hasPrev) {
            player.method_7353(class_2561.method_43470("No previous location to return to!")
                    .method_27692(class_124.field_1061), false);
            return class_1269.field_5814;
        }
        if (PENDING.containsKey(player.method_5667())) {
            player.method_7353(class_2561.method_43470("Teleport already charging...")
                    .method_27692(class_124.field_1054), false);
            return class_1269.field_5814;
        }

        long ticks = player.method_5682().method_3780();
        long cooldownUntil = nbt.method_10537(KEY_COOLDOWN_UNTIL).orElse(0L);
        if (ticks < cooldownUntil) {
            long left = (cooldownUntil - ticks + 19) / 20;
            player.method_7353(class_2561.method_43470("Teleport on cooldown: " + left + "s")
                    .method_27692(class_124.field_1054), false);
            return class_1269.field_5814;
        }

        // Every missing field falls back to the player's current value, so an absent undo compound
        // would queue a teleport to where the player already stands.
        class_2487 prev = nbt.method_10562(KEY_PREV_POINT).orElse(new class_2487());
        double x = prev.method_10574(A_X).orElse(player.method_23317());
        double y = prev.method_10574(A_Y).orElse(player.method_23318());
        double z = prev.method_10574(A_Z).orElse(player.method_23321());
        float yaw = prev.method_10583(A_YAW).orElse(player.method_36454());
        float pitch = prev.method_10583(A_PITCH).orElse(player.method_36455());
        String dim = prev.method_10558(A_DIM).orElse(player.method_37908().method_27983().method_29177().toString());

        class_5321<class_1937> dimKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_12829(dim));
        class_3218 targetWorld = player.method_5682().method_3847(dimKey);
        if (targetWorld == null) {
            player.method_7353(class_2561.method_43470("Cannot access previous dimension!").method_27692(class_124.field_1061), false);
            return class_1269.field_5814;
        }

        class_3218 sw = player.method_51469();
        // Same sound and burst as a forward teleport, but with pitch 0.8 instead of 1.0.
        sw.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14879, class_3419.field_15248, 0.8f, 0.8f);
        spawnBurst(sw, player.method_23317(), player.method_23318(), player.method_23321());

        long executeAt = player.method_5682().method_3780() + 20; // 1 sec
        PENDING.put(player.method_5667(), new PendingTeleport(player.method_5667(), stack, executeAt, targetWorld, x, y, z, yaw, pitch));
        player.method_7353(class_2561.method_43470("Rewinding (1s)...").method_27692(class_124.field_1075), false);
        return class_1269.field_5812;
    }

    /**
     * Builds a class_5454 from the target world, the destination, class_243.field_1353, yaw and
     * pitch, and hands it to method_61275. It then plays the arrival sound and burst in the target
     * world at the destination, not at the old spot.
     */
    private static void performTeleportNow(class_3222 player, class_3218 targetWorld, double x, double y, double z, float yaw, float pitch) {
        class_5454 t = new class_5454(targetWorld, new class_243(x, y, z), class_243.field_1353, yaw, pitch, class_5454.field_52245);
        player.method_61275(t);
        targetWorld.method_43128(null, x, y, z, class_3417.field_14879, class_3419.field_15248, 0.9f, 1.2f);
        spawnBurst(targetWorld, x, y, z);
        player.method_7353(class_2561.method_43470("Teleported.").method_27692(class_124.field_1078), false);
    }

    /**
     * Emits 80 particles, one block above the given point: two kinds per pass over 40 passes. Each
     * velocity axis takes a random value, subtracts 0.5 and multiplies by 0.4, and the second kind
     * gets half of that.
     */
    private static void spawnBurst(class_3218 world, double x, double y, double z) {
        // Lightweight particle burst without entities
        for (int i = 0; i < 40; i++) {
            double vx = (world.field_9229.method_43058() - 0.5) * 0.4;
            double vy = (world.field_9229.method_43058() - 0.5) * 0.4;
            double vz = (world.field_9229.method_43058() - 0.5) * 0.4;
            world.method_65096(class_2398.field_11214, x, y + 1.0, z, 1, vx, vy, vz, 0.2);
            world.method_65096(class_2398.field_11207, x, y + 1.0, z, 1, vx * 0.5, vy * 0.5, vz * 0.5, 0.0);
        }
    }

    // Level math helpers
    private static double overworldScaleBetween(String dimA, String dimB) {
        boolean aNether = dimA.equals("minecraft:the_nether");
        boolean bNether = dimB.equals("minecraft:the_nether");
        if (aNether == bNether) return 1.0;
        return 8.0;
    }

    /**
     * Points needed to go from this level to the next, in three linear bands: level 10 needs 27,
     * level 20 needs 62 and level 30 needs 112.
     */
    private static int xpBarCap(int level) {
        if (level >= 30) return 9 * level - 158;
        if (level >= 15) return 5 * level - 38;
        return 2 * level + 7;
    }

    /**
     * Total points from zero up to the start of the level, matching xpBarCap at each band edge.
     * Level 16 gives 256+96=352, level 17 gives 394 (352 plus the 42 from xpBarCap(16)), level 20
     * gives 1000-810+360=550 and level 32 gives 4608-5200+2220=1628.
     */
    private static int pointsToReachLevel(int level) {
        if (level <= 16) return level * level + 6 * level;
        if (level <= 31) return (int) Math.floor(2.5 * level * level - 40.5 * level + 360.0);
        return (int) Math.floor(4.5 * level * level - 162.5 * level + 2220.0);
    }

    /**
     * Subtracts the cost from the fractional level, then turns the result back into total points.
     * At level 5 with progress 0 and a cost of 1.5, the target is 3.5 and the base is 3, worth
     * 9+18=27 points; the fraction adds round(0.5*13)=7, so the result is 34. A cost above the
     * current level clamps to 0 points.
     */
    private static int levelsToPointsAfterSubtract(class_3222 player, double levelsToSubtract) {
        int cl = player.field_7520;
        float prog = player.field_7510; // 0..1
        double curLevelFloat = cl + prog;
        double targetLevelFloat = Math.max(0.0, curLevelFloat - levelsToSubtract);
        int base = (int) Math.floor(targetLevelFloat);
        double frac = targetLevelFloat - base;
        int points = pointsToReachLevel(base);
        points += (int) Math.round(frac * xpBarCap(base));
        return Math.max(0, points);
    }

    /**
     * Zeroes field_7520, field_7510 and field_7495, then adds the whole total back through
     * method_7255, so level and progress come out of the points instead of being set directly.
     */
    private static void setPlayerExperiencePoints(class_3222 player, int totalPoints) {
        player.field_7520 = 0;
        player.field_7510 = 0f;
        player.field_7495 = 0;
        player.method_7255(totalPoints);
    }

    // === Anchors ops (server-validated) ===
    public static void addAnchorFromServer(class_3222 player) {
        class_1799 stack = player.method_6047();
        if (!(stack.method_7909() instanceof LevelledTimeTetherItem tether)) return;
        class_2487 nbt = getNbt(stack);
        class_2499 anchors = nbt.method_10554(KEY_ANCHORS).orElse(new class_2499());
        if (anchors.size() >= tether.getMaxAnchors()) {
            long ticks = player.method_5682().method_3780();
            long warnUntil = nbt.method_10537(KEY_WARN_FULL_UNTIL).orElse(0L);
            if (ticks >= warnUntil) {
                player.method_7353(class_2561.method_43470("No free slots. Alt+Left Click to manage anchors.")
                        .method_27692(class_124.field_1061), false);
                nbt.method_10544(KEY_WARN_FULL_UNTIL, ticks + 20);
                setNbt(stack, nbt);
            }
            return;
        }

        class_2487 anchor = new class_2487();
        // The default name uses the count plus one, so names can repeat: with Point 1 and Point 2
        // stored, deleting Point 1 and adding again gives a second "Point 2".
        anchor.method_10582(A_NAME, "Point " + (anchors.size() + 1));
        anchor.method_10549(A_X, player.method_23317());
        anchor.method_10549(A_Y, player.method_23318());
        anchor.method_10549(A_Z, player.method_23321());
        anchor.method_10548(A_YAW, player.method_36454());
        anchor.method_10548(A_PITCH, player.method_36455());
        anchor.method_10582(A_DIM, player.method_37908().method_27983().method_29177().toString());
        anchors.add(anchor);
        nbt.method_10566(KEY_ANCHORS, anchors);
        nbt.method_10569(KEY_ACTIVE_INDEX, anchors.size() - 1);
        setNbt(stack, nbt);

        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14703, class_3419.field_15248, 0.7f, 1.2f);
        player.method_7353(class_2561.method_43470("Anchor added and selected.").method_27692(class_124.field_1060), false);
    }

    /**
     * A stack of another item or an index out of range is ignored without any message.
     */
    public static void setActiveAnchor(class_3222 player, int index) {
        class_1799 stack = player.method_6047();
        if (!(stack.method_7909() instanceof LevelledTimeTetherItem)) return;
        class_2487 nbt = getNbt(stack);
        class_2499 anchors = nbt.method_10554(KEY_ANCHORS).orElse(new class_2499());
        if (index < 0 || index >= anchors.size()) return;
        nbt.method_10569(KEY_ACTIVE_INDEX, index);
        setNbt(stack, nbt);
        // The index is zero-based but shown one-based.
        player.method_7353(class_2561.method_43470("Selected anchor #" + (index + 1)).method_27692(class_124.field_1075), false);
    }

    public static void deleteAnchor(class_3222 player, int index) {
        class_1799 stack = player.method_6047();
        if (!(stack.method_7909() instanceof LevelledTimeTetherItem)) return;
        class_2487 nbt = getNbt(stack);
        class_2499 anchors = nbt.method_10554(KEY_ANCHORS).orElse(new class_2499());
        if (index < 0 || index >= anchors.size()) return;
        anchors.remove(index);
        nbt.method_10566(KEY_ANCHORS, anchors);
        // Keep the active index pointing at a valid anchor
        int active = nbt.method_10550(KEY_ACTIVE_INDEX).orElse(-1);
        if (anchors.isEmpty()) {
            nbt.method_10569(KEY_ACTIVE_INDEX, -1);
        } else if (active == index) {
            // Deleting the selected anchor selects the one that slid into its place, or the new
            // last one: with three anchors, deleting index 2 selects index 1.
            nbt.method_10569(KEY_ACTIVE_INDEX, Math.min(index, anchors.size() - 1));
        } else if (active > index) {
            // Anchors after the removed one shift down, so the selection follows its anchor:
            // active 3 with index 1 deleted becomes 2. A selection of -1 stays -1 when anchors
            // remain.
            nbt.method_10569(KEY_ACTIVE_INDEX, active - 1);
        }
        setNbt(stack, nbt);
        player.method_7353(class_2561.method_43470("Anchor deleted.").method_27692(class_124.field_1061), false);
    }

    /**
     * The name is stored exactly as given; this method checks neither its length nor its content.
     */
    public static void renameAnchor(class_3222 player, int index, String name) {
        class_1799 stack = player.method_6047();
        if (!(stack.method_7909() instanceof LevelledTimeTetherItem)) return;
        class_2487 nbt = getNbt(stack);
        class_2499 anchors = nbt.method_10554(KEY_ANCHORS).orElse(new class_2499());
        if (index < 0 || index >= anchors.size()) return;

        // Modify the element in place
        class_2487 anchor = (class_2487) anchors.get(index);
        anchor.method_10582(A_NAME, name);
        anchors.method_68585(index, anchor);

        nbt.method_10566(KEY_ANCHORS, anchors);
        setNbt(stack, nbt);
        player.method_7353(class_2561.method_43470("Anchor renamed.").method_27692(class_124.field_1060), false);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        class_2487 nbt = getNbt(stack);
        class_2499 anchors = nbt.method_10554(KEY_ANCHORS).orElse(new class_2499());
        return !anchors.isEmpty();
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        class_2487 nbt = getNbt(stack);
        class_2499 anchors = nbt.method_10554(KEY_ANCHORS).orElse(new class_2499());
        int active = nbt.method_10550(KEY_ACTIVE_INDEX).orElse(-1);
        textConsumer.accept(class_2561.method_43470("Anchors: " + anchors.size()).method_27692(class_124.field_1080));
        if (active >= 0 && active < anchors.size()) {
            class_2487 a = (class_2487) anchors.get(active);
            String nm = a.method_10558(A_NAME).orElse("Selected");
            textConsumer.accept(class_2561.method_43470("Selected: " + nm).method_27692(class_124.field_1075));
        } else {
            textConsumer.accept(class_2561.method_43470("Selected: (none)").method_27692(class_124.field_1061));
        }
        textConsumer.accept(class_2561.method_43470("Alt+Left Click: Manage anchors").method_27692(class_124.field_1054));
        textConsumer.accept(class_2561.method_43470("Right Click: Teleport | Sneak+Right Click: Undo").method_27692(class_124.field_1063));
    }

    /**
     * Reads the compound from component field_49628, or makes a new empty one when the component
     * is absent. Each method here that changes the compound then passes it to setNbt.
     */
    private static class_2487 getNbt(class_1799 stack) {
        class_9279 comp = stack.method_58694(class_9334.field_49628);
        return comp != null ? comp.method_57461() : new class_2487();
    }

    /**
     * Replaces the whole component with one built from the given compound.
     */
    private static void setNbt(class_1799 stack, class_2487 nbt) {
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
}
