// Stand-in for Minecraft's NbtList: a list of compounds, copied deeply.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    public void method_68585(int index, class_2520 element) { set(index, element); }

    @Override
    public class_2499 copy() {
        class_2499 copy = new class_2499();
        forEach(element -> copy.add(element.copy()));
        return copy;
    }
}
