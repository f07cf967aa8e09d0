package quanelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static quanelix.Play.play;

import org.junit.jupiter.api.Test;

class LauncherTest {
    @Test
    void theTethersAreInTheCreativeTabWithTheirNames() throws Exception {
        assertEquals("""
                tab: time-tether-si7ek7w5:quanelix Time Tether I
                tab: time-tether-si7ek7w5:time_tether_si7ek7w5_lvl2 Time Tether II
                tab: time-tether-si7ek7w5:time_tether_si7ek7w5_lvl3 Time Tether III
                """, play("tab"));
    }
}
