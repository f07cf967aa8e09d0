/*
 * Tests the anchor teleport of a Time Tether I: a right click pays experience and charges for 20
 * ticks, a sneaking right click rewinds the last teleport for free, and costs, cooldowns and
 * refusals follow. ANCHOR_HERE anchors the start, which the where lines show as overworld 0, 64,
 * 0, so each tp sets the distance.
 */
package quanelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static quanelix.Play.play;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class TeleportTest {
    static final String ANCHOR_HERE = "give time-tether-si7ek7w5:quanelix\nswing\ntick 3";

    @Test
    void rightClickPaysAndTeleportsToTheSelectedAnchorAfterOneSecond() throws Exception {
        // 100 blocks cost one level, so level 5 falls to 4 and total reads 40, the 7 + 9 + 11 + 13
        // points that levels 0 to 3 need under nextLevelCost; the move comes on the 20th tick, not
        // the 19th.
        String out = play(ANCHOR_HERE, "tp minecraft:overworld 100 64 0", "xp 5", "use", "tick 19", "where", "tick", "where");
        assertTrue(out.endsWith("""
                chat: Charging teleport (1s)...
                where: minecraft:overworld 100.00 64.00 0.00 yaw 0.0 pitch 0.0 level 4 progress 0.000 total 40
                chat: Teleported.
                where: minecraft:overworld 0.00 64.00 0.00 yaw 0.0 pitch 0.0 level 4 progress 0.000 total 40
                """), out);
    }

    @Test
    void sneakRightClickUndoesTheLastTeleportForFree() throws Exception {
        assertEquals("chat: No previous location to return to!\n", play("give time-tether-si7ek7w5:quanelix", "sneak on", "use"));
        // tick 620 outlasts the 20-tick charge and the 600-tick cooldown before the sneaking use.
        String out = play(ANCHOR_HERE, "tp minecraft:the_nether 1 64 0", "xp 1", "use", "tick 620", "sneak on", "use", "tick 20", "where");
        assertTrue(out.endsWith("""
                chat: Rewinding (1s)...
                chat: Teleported.
                where: minecraft:the_nether 1.00 64.00 0.00 yaw 0.0 pitch 0.0 level 0 progress 0.857 total 6
                """), out);
    }

    @Test
    void theTooltipShowsTheSelectedAnchorAndTheTetherGlintsOnceItHoldsOne() throws Exception {
        String hints = "tooltip: Alt+Left Click: Manage anchors\ntooltip: Right Click: Teleport | Sneak+Right Click: Undo\n";
        assertEquals("tooltip: Time Tether I\ntooltip: Anchors: 0\ntooltip: Selected: (none)\n" + hints + "glint: no\n",
                play("give time-tether-si7ek7w5:quanelix", "tooltip"));
        assertTrue(play(ANCHOR_HERE, "tooltip").endsWith("tooltip: Anchors: 1\ntooltip: Selected: Point 1\n" + hints + "glint: yes\n"));
    }

    @ParameterizedTest
    @CsvSource({
        "minecraft:overworld 0 64 0, minecraft:overworld 300 64 400, 5.00",
        "minecraft:the_end 0 64 0, minecraft:overworld 300 64 400, 10.00",
        "minecraft:the_nether 100 64 100, minecraft:overworld 0 64 0, 22.63",
        "minecraft:overworld 800 64 0, minecraft:the_nether 100 64 0, 0.00"})
    void theCostIsTheDistanceOver100DoubledBetweenDimensionsWithNetherScale(String anchor, String from, String levels) throws Exception {
        // Levels needed are distance over 100: 500 blocks give 5.00, and doubled across dimensions
        // 10.00; nether coordinates count eight times over, so (800, 64, 800) lies 1131.4 from the
        // origin, 11.31 doubled to 22.63, and 100 × 8 meets 800 at 0, which charges. xp 0 0.001
        // leaves too little for any positive cost.
        assertTrue(play("give time-tether-si7ek7w5:quanelix", "tp " + anchor, "swing", "tick 3", "tp " + from, "xp 0 0.001", "use")
                .endsWith(levels.equals("0.00") ? "chat: Charging teleport (1s)...\n" : "chat: Not enough XP: need " + levels + " levels\n"));
    }

    @Test
    void aNetherAnchorIsReachedAtItsOwnCoordinates() throws Exception {
        String out = play("give time-tether-si7ek7w5:quanelix", "tp minecraft:the_nether 100 64 100", "swing", "tick 3",
                "tp minecraft:overworld 0 64 0", "xp 30", "use", "tick 20", "where");
        assertTrue(out.contains("where: minecraft:the_nether 100.00 64.00 100.00"), out);
    }

    @Test
    void oneChargeAtATimeThenACooldownInWholeSecondsRoundedUp() throws Exception {
        // The charge ends after 20 ticks and starts a 600-tick cooldown shown as 30s; 579 ticks
        // later 21 remain, rounded up to 2s, then 1 remains, shown as 1s, and one more tick later
        // the sneaking use rewinds.
        String out = play(ANCHOR_HERE, "use", "use", "tick 20", "use", "tick 579", "use", "tick 20", "use", "tick", "sneak on", "use");
        assertTrue(out.endsWith("""
                chat: Charging teleport (1s)...
                chat: Teleport already charging...
                chat: Teleported.
                chat: Teleport on cooldown: 30s
                chat: Teleport on cooldown: 2s
                chat: Teleport on cooldown: 1s
                chat: Rewinding (1s)...
                """), out);
        // The 30s cooldown also follows a charge spent with the tether in the off hand.
        assertTrue(play(ANCHOR_HERE, "use", "swap", "tick 20", "swap", "use").endsWith("chat: Teleport on cooldown: 30s\n"));
    }

    @Test
    void withoutASelectedAnchorOrFromTheEndNothingIsCharged() throws Exception {
        assertEquals("chat: No active teleport point. Alt+Left Click to manage.\n", play("give time-tether-si7ek7w5:quanelix", "use"));
        assertTrue(play(ANCHOR_HERE, "tp minecraft:the_end 0 64 0", "xp 30", "use")
                .endsWith("chat: Teleport from the End to other dimensions is not allowed.\n"));
    }

    @ParameterizedTest
    @CsvSource({"10 0.2, level 9 progress 0.200", "17 0.5, level 16 progress 0.500", "32 0.5, level 31 progress 0.504"})
    void experienceLeftAfterPayingFollowsTheGamesCurve(String xp, String left) throws Exception {
        // One level is paid; in the third row the step from level 31 costs 121 points and from 32
        // costs 130 under nextLevelCost, and the progress left reads 0.504.
        assertTrue(play(ANCHOR_HERE, "tp minecraft:overworld 100 64 0", "xp " + xp, "use", "where").contains(left));
    }
}
