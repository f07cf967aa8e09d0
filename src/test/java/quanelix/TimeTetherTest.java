/*
 * Tests the plain Time Tether, which keeps one return point: an attack while it is held saves the
 * player's place and spares the mob, a right click goes back there at once, and a sneaking right
 * click undoes that a single time. Its tooltip words, its glint and the creative tab listing are
 * checked too.
 */
package quanelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static quanelix.Play.play;

import org.junit.jupiter.api.Test;

class TimeTetherTest {
    static final String SET_POINT = "give time-tether-si7ek7w5:time_tether_si7ek7w5\ntp minecraft:the_nether 10 70 -20\nattack";

    @Test
    void theTethersAreInTheCreativeTabWithTheirNames() throws Exception {
        assertEquals("""
                tab: time-tether-si7ek7w5:quanelix Time Tether I
                tab: time-tether-si7ek7w5:time_tether_si7ek7w5_lvl2 Time Tether II
                tab: time-tether-si7ek7w5:time_tether_si7ek7w5_lvl3 Time Tether III
                tab: time-tether-si7ek7w5:time_tether_si7ek7w5 Time Tether
                """, play("tab"));
    }

    @Test
    void attackingWithTheTetherSetsTheReturnPointInsteadOfHitting() throws Exception {
        // The mob is spared while the tether is held, then hit once give empty clears the hand.
        assertEquals("chat: Return point set!\nthe mob is not hit\nthe mob is hit\n", play(SET_POINT, "give empty", "attack"));
    }

    @Test
    void rightClickTeleportsToTheReturnPoint() throws Exception {
        assertEquals("chat: No return point set! Use left-click to set one.\n", play("give time-tether-si7ek7w5:time_tether_si7ek7w5", "use"));
        assertTrue(play(SET_POINT, "tp minecraft:overworld 5 64 5", "use", "where")
                .endsWith("chat: Teleported to return point!\nwhere: minecraft:the_nether 10.00 70.00 -20.00 yaw 0.0 pitch 0.0 level 0 progress 0.000 total 0\n"));
    }

    @Test
    void sneakRightClickUndoesTheTeleportOnce() throws Exception {
        // The last use, still sneaking, finds nothing to undo, so an undo is used up once taken.
        assertTrue(play(SET_POINT, "tp minecraft:overworld 5 64 5", "use", "sneak on", "use", "where", "use").endsWith("""
                chat: Returned to previous location!
                where: minecraft:overworld 5.00 64.00 5.00 yaw 0.0 pitch 0.0 level 0 progress 0.000 total 0
                chat: No previous location to return to!
                """));
    }

    @Test
    void theTooltipReadsInWordsAndShowsThePointWithShift() throws Exception {
        // \s is a space that the text block would otherwise strip as trailing, so the empty
        // tooltip lines compare as "tooltip: ".
        String controls = """
                tooltip: Time Tether
                tooltip: Takes you back to a saved point
                tooltip:\s
                tooltip: Controls:
                tooltip: • Left-click: set the return point here
                tooltip: • Right-click: teleport to the return point
                tooltip: • Sneak + right-click: undo the last teleport
                tooltip:\s
                """;
        assertEquals(controls + "tooltip: No return point set\nglint: no\n", play("give time-tether-si7ek7w5:time_tether_si7ek7w5", "tooltip"));
        assertTrue(play(SET_POINT, "tooltip").endsWith(controls + "tooltip: Return point set\ntooltip:   Hold Shift for coordinates\nglint: yes\n"));
        // Key 340 held with an advanced tooltip swaps the Hold Shift line for the coordinates and
        // dimension and appends the debug lines.
        assertTrue(play(SET_POINT, "key 340 down", "tooltip advanced").endsWith("""
                tooltip: Return point set
                tooltip:   Return Point: 10, 70, -20
                tooltip:   Dimension: The nether
                tooltip:\s
                tooltip: Advanced Debug Info:
                tooltip: Item ID: time-tether-si7ek7w5:quanelix
                tooltip: NBT Keys: ReturnPoint, HasReturnPoint
                glint: yes
                """));
    }
}
