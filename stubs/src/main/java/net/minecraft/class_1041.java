// Stand-in for Minecraft's Window (not the real game): its size and the keys held down.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1041 {
    public final int width = 854, height = 480;
    public final Set<Integer> keysDown = new HashSet<>();

    public long method_4490() {
        return 1L;
    }
}
