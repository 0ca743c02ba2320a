// Stand-in for Minecraft's item stack (class_1799): an item, a count and its data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    private final class_1792 item;
    public int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() { return item; }
    /**
     * Empty means a null item or a count of at most zero; Minecraft also counts the air item as
     * empty.
     */
    public boolean method_7960() { return item == null || count <= 0; }

    @SuppressWarnings("unchecked")
    public <T> T method_58695(class_9331<? extends T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }

    public <T> class_1799 set(class_9331<T> type, T value) {
        components.put(type, value);
        return this;
    }

    public class_1799 split(int amount) {
        class_1799 part = new class_1799(item, Math.min(amount, count));
        part.components.putAll(components);
        count -= part.count;
        return part;
    }

    @Override
    public String toString() { return count + " " + class_7923.field_41178.method_10221(item); }
}
