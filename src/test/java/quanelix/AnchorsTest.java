/*
 * Exercises the anchors of the levelled tethers through play, which runs the typed commands in the
 * game and returns all it printed. LEFT_CLICK swings and lets three ticks pass, MANAGE presses and
 * releases key 342, which the controls line binds to Manage anchors, and THREE_ANCHORS gives a
 * Time Tether III three anchors, Point 1 to Point 3.
 */
package quanelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static quanelix.Play.play;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class AnchorsTest {
    static final String LEFT_CLICK = "wait 70\nswing\ntick 3";
    static final String MANAGE = "key 342 down\ntick\nkey 342 up";
    static final String THREE_ANCHORS = "give time-tether-si7ek7w5:time_tether_si7ek7w5_lvl3\n" + LEFT_CLICK + "\n" + LEFT_CLICK + "\n" + LEFT_CLICK;

    @Test
    void leftClickAddsAnAnchorOnlyWithALevelledTether() throws Exception {
        assertEquals("chat: Anchor added and selected.\n", play("give time-tether-si7ek7w5:quanelix", LEFT_CLICK));
        // Neither swing prints a line: the first runs before anything is given, the second after
        // give empty.
        assertEquals("", play(LEFT_CLICK, "give empty", LEFT_CLICK));
    }

    @Test
    void altLeftClickOpensTheManageScreenInsteadOfAddingAnAnchor() throws Exception {
        String out = play("give time-tether-si7ek7w5:quanelix", LEFT_CLICK, "key 346 down", LEFT_CLICK, "screen");
        // A single Anchor added means the click with key 346 held opened the screen instead of
        // adding; brackets mark the selected row.
        assertEquals(1, out.split("Anchor added").length - 1);
        assertTrue(out.contains("""
                screen: Time Tether - Anchors
                button "[Point 1]" at 20, 40, 140x20
                button "Select" at 170, 40, 60x20
                button "Delete" at 235, 40, 60x20
                button "Add Anchor" at 20, 70, 100x20
                field "" at 130, 70, 165x20
                button "Rename Selected" at 300, 70, 110x20
                button "Close" at 774, 10, 60x20
                """), out);
    }

    @Test
    void theManageScreenSelectsDeletesAddsAndRenames() throws Exception {
        // Selecting closes the screen, so every later step reopens it with MANAGE; after Point 3
        // is deleted, the added anchor is named Point 3 again and takes the selection.
        String out = play(THREE_ANCHORS, MANAGE, "click Select 1", "tick", "screen", MANAGE, "type Home", "click Rename Selected",
                "tick", MANAGE, "click Delete 3", "tick", MANAGE, "click Add Anchor", "tick", MANAGE, "screen");
        assertTrue(out.contains("chat: Selected anchor #1\nscreen: none\n"), out);
        assertTrue(out.contains("chat: Anchor renamed.\nchat: Anchor deleted.\nchat: Anchor added and selected.\n"), out);
        assertTrue(out.contains("button \"Home\"") && out.contains("button \"Point 2\"") && out.contains("button \"[Point 3]\""), out);
    }

    @Test
    void theManageKeyOpensTheScreenOnlyWithALevelledTether() throws Exception {
        assertTrue(play("give time-tether-si7ek7w5:quanelix", MANAGE, "screen").contains("screen: Time Tether - Anchors"));
        assertTrue(play("give empty", MANAGE, "screen").contains("screen: none"));
        assertEquals("controls: Manage anchors | Time Tether | key 342\n", play("controls"));
    }

    @Test
    void aFullTetherWarnsAtMostOnceIn20Ticks() throws Exception {
        String full = "chat: No free slots. Alt+Left Click to manage anchors.\n";
        // The first click adds; the third is silent, three ticks after the second one's warning,
        // and the fourth, 3 + 3 + 14 = 20 ticks after it, warns again.
        assertEquals("chat: Anchor added and selected.\n" + full + full,
                play("give time-tether-si7ek7w5:quanelix", LEFT_CLICK, LEFT_CLICK, LEFT_CLICK, "tick 14", LEFT_CLICK));
    }

    @ParameterizedTest
    @CsvSource({"Delete 1, Point 2", "Delete 2, Point 3", "Delete 3, Point 2"})
    void deletingKeepsTheSelectionOnAValidAnchor(String delete, String selected) throws Exception {
        // With Point 2 selected, deleting row 1 keeps Point 2 selected as it moves up, deleting
        // row 2 passes the selection to Point 3, and deleting row 3 leaves it alone.
        String out = play(THREE_ANCHORS, MANAGE, "click Select 2", "tick", MANAGE, "click " + delete, "tick", "tooltip");
        assertTrue(out.contains("tooltip: Anchors: 2\ntooltip: Selected: " + selected + "\n"), out);
    }

    @Test
    void anEmptyRenameSendsNothingAndKeepsTheScreenOpen() throws Exception {
        String out = play(THREE_ANCHORS, MANAGE, "click Rename Selected", "tick", "screen");
        assertFalse(out.contains("renamed"), out);
        assertTrue(out.contains("screen: Time Tether - Anchors"), out);
    }
}
