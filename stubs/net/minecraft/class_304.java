// Stand-in for Minecraft's key binding (class_304): a key and its presses not yet consumed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    static final List<class_304> ALL = new ArrayList<>();
    final int key;
    int presses;

    public class_304(int key) {
        this.key = key;
        ALL.add(this);
    }

    public boolean method_1417(class_11908 input) { return input.key() == key; }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
