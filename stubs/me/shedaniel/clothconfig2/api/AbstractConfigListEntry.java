// Stand-in for Cloth Config's slider and toggle entries and their builders (build() returns the entry itself).
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

public class AbstractConfigListEntry<T> {
    public final class_2561 name;
    public class_2561[] tooltip = {};
    private T value;
    private Function<T, class_2561> textGetter;
    private Consumer<T> saveConsumer = value -> {};

    AbstractConfigListEntry(class_2561 name, T value) {
        this.name = name;
        this.value = value;
    }

    /**
     * The default is dropped here; Cloth Config keeps it for the entry's reset button.
     */
    public AbstractConfigListEntry<T> setDefaultValue(T defaultValue) { return this; }
    public AbstractConfigListEntry<T> setTooltip(class_2561... tooltip) { this.tooltip = tooltip; return this; }
    public AbstractConfigListEntry<T> setTextGetter(Function<T, class_2561> textGetter) { this.textGetter = textGetter; return this; }
    public AbstractConfigListEntry<T> setSaveConsumer(Consumer<T> saveConsumer) { this.saveConsumer = saveConsumer; return this; }
    public AbstractConfigListEntry<T> build() { return this; }

    public String getText() { return textGetter == null ? String.valueOf(value) : textGetter.apply(value).getString(); }
    void save() { saveConsumer.accept(value); }

    public void setValue(T value) { this.value = value; }
}
