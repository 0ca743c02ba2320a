// Stand-in for Minecraft's registry (class_2378): values under identifiers, empty until registered.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2378<T> {
    private final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();

    public Set<class_2960> method_10235() { return entries.keySet(); }
    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) { return Optional.ofNullable(entries.get(id)); }

    public class_2960 method_10221(T value) {
        return entries.values().stream().filter(entry -> entry.comp_349() == value).map(entry -> entry.key().method_29177()).findFirst().orElse(null);
    }

    public class_6880.class_6883<T> register(String id, T value) {
        class_2960 key = class_2960.method_12829(id);
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(new class_5321<>(key), value);
        // A repeated id replaces the old entry here; Minecraft's registries reject duplicate keys.
        entries.put(key, entry);
        return entry;
    }
}
