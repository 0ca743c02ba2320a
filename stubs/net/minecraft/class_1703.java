// Stand-in for Minecraft's screen handler (class_1703): its slots and the stack on the cursor.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public class_1799 cursor = new class_1799(null, 0);

    public class_1703(class_1799... stacks) {
        for (class_1799 stack : stacks) field_7761.add(new class_1735(stack));
    }

    public class_1799 method_34255() { return cursor; }
}
