// Stand-in for Cloth Config's ConfigBuilder and the screen it builds (build() returns the builder itself).
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

/**
 * Unlike Cloth Config, whose ConfigBuilder is an interface, this class is itself the screen it
 * builds, so the builder and the screen share state.
 */
public class ConfigBuilder extends class_437 {
    public class_2561 title;
    private class_437 parent;
    private Runnable savingRunnable = () -> {};
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();

    public static ConfigBuilder create() { return new ConfigBuilder(); }
    public ConfigBuilder setParentScreen(class_437 parent) { this.parent = parent; return this; }
    public ConfigBuilder setTitle(class_2561 title) { this.title = title; return this; }
    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) { this.savingRunnable = savingRunnable; return this; }
    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }
    public ConfigCategory getOrCreateCategory(class_2561 name) { return categories.computeIfAbsent(name.getString(), key -> new ConfigCategory(name, new ArrayList<>())); }
    public class_437 build() { return this; }
    public Collection<ConfigCategory> categories() { return categories.values(); }

    public void save() {
        categories.values().forEach(category -> category.entries().forEach(AbstractConfigListEntry::save));
        savingRunnable.run();
        class_310.method_1551().setScreen(parent);
    }
}
