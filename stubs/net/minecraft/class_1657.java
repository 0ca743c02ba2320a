// Stand-in for Minecraft's player (class_1657); it keeps what it drops, as there is no world to drop it in.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 {
    public class_1703 field_7512 = new class_1703();
    public class_1799 mainHand = new class_1799(null, 0);
    public final List<class_1799> dropped = new ArrayList<>();

    public class_1799 method_6047() { return mainHand; }

    public void drop(class_1799 stack, boolean wholeStack) {
        if (!stack.method_7960()) dropped.add(stack.split(wholeStack ? stack.count : 1));
    }
}
