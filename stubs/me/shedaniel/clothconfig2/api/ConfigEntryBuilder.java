// Stand-in for Cloth Config's ConfigEntryBuilder: starts slider and toggle entries.
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public AbstractConfigListEntry<Integer> startIntSlider(class_2561 name, int value, int min, int max) {
        return new AbstractConfigListEntry<>(name, value);
    }

    public AbstractConfigListEntry<Boolean> startBooleanToggle(class_2561 name, boolean value) {
        return new AbstractConfigListEntry<>(name, value);
    }
}
