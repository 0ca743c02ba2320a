/*
 * Builds a Cloth Config screen with one slider per registered enchantment and one toggle per
 * registered item, all bound to the shared ValsaNiaConfig instance. Each entry's save consumer
 * edits the config's live map or list in place, and the saving runnable then writes the whole
 * config to disk. Slider ranges come from getMaxLevel, which reads the same enchantment registry
 * as the entry list and falls back to 5.
 */
package net.valsania.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Builds the Cloth Config multi-category screen for editing
 * protected enchantments and items.
 */
@Environment(EnvType.CLIENT)
public class ValsaNiaConfigScreen {

    public static class_437 build(class_437 parent) {
        ValsaNiaConfig config = ValsaNiaConfig.getInstance();

        // config::save is bound to the instance fetched above, the same object the entry consumers
        // edit, so the file reflects their changes.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43471("valsania.config.title"))
                .setSavingRunnable(config::save);

        ConfigEntryBuilder entry = builder.entryBuilder();

        // ── Enchantments Category ──────────────────────────────────────────────
        ConfigCategory enchantCat = builder.getOrCreateCategory(
                class_2561.method_43471("valsania.config.category.enchantments"));

        List<String> allEnchants;
        // Enchantments come from a registry reached through field_1687; when it is null the list
        // stays empty and the enchantment category has no entries.
        if (class_310.method_1551().field_1687 != null) {
            allEnchants = class_310.method_1551().field_1687.method_30349()
                    .method_30530(class_7924.field_41265)
                    .method_10235().stream()
                    .map(class_2960::toString)
                    .sorted()
                    .collect(Collectors.toList());
        } else {
            allEnchants = new ArrayList<>();
        }

        Map<String, Integer> protectedEnchants = config.getProtectedEnchantments();

        for (String enchId : allEnchants) {
            // Becomes the slider's upper bound; for an enchantment whose registry value reports 3,
            // the slider runs from 0 to 3.
            int maxLevel = getMaxLevel(enchId);
            // Absent IDs start at 0, which the slider shows as "Disabled". A stored 0 (any level)
            // starts at 1, the lowest level an enchantment has.
            int currentMinLevel = protectedEnchants.containsKey(enchId) ? Math.max(protectedEnchants.get(enchId), 1) : 0;
            
            // Clamp current value to the slider's range
            if (currentMinLevel > maxLevel) currentMinLevel = maxLevel;

            // The clamp above keeps the start value inside the slider: a stored 7 with a maximum
            // of 5 starts at 5, and saving that entry writes 5 back.
            enchantCat.addEntry(
                    entry.startIntSlider(class_2561.method_43470(enchId), currentMinLevel, 0, maxLevel)
                            .setDefaultValue(0)
                            .setTooltip(class_2561.method_43469("valsania.config.enchantment.tooltip", enchId))
                            .setTextGetter(val -> val == 0 ? class_2561.method_43470("Disabled") : class_2561.method_43470("Min level: " + val))
                            .setSaveConsumer(val -> {
                                // 0 removes the entry instead of storing it, so this screen never
                                // writes a 0. A 0 written into the file by hand is saved as 1.
                                if (val == 0) {
                                    // Both branches change the map the config holds, so the edit
                                    // reaches disk only when the saving runnable calls save.
                                    protectedEnchants.remove(enchId);
                                } else {
                                    protectedEnchants.put(enchId, val);
                                }
                            })
                            .build()
            );
        }

        // ── Items Category ──────────────────────────────────────────────────────
        ConfigCategory itemCat = builder.getOrCreateCategory(
                class_2561.method_43471("valsania.config.category.items"));

        // Items come from the static registry field_41178, which does not go through field_1687,
        // so this category is filled even when the enchantment one is empty.
        List<String> allItems = class_7923.field_41178.method_10235().stream()
                .map(class_2960::toString)
                .sorted()
                .collect(Collectors.toList());

        for (String itemId : allItems) {
            // A linear scan of the list for each registered item while the screen is built.
            boolean current = config.getProtectedItems().contains(itemId);
            itemCat.addEntry(
                    entry.startBooleanToggle(class_2561.method_43470(itemId), current)
                            .setDefaultValue(false)
                            .setTooltip(class_2561.method_43469("valsania.config.item.tooltip", itemId))
                            .setSaveConsumer(enabled -> {
                                List<String> list = config.getProtectedItems();
                                if (enabled) {
                                    // Without this check, saving a toggle that is already on would
                                    // add the same ID a second time.
                                    if (!list.contains(itemId)) {
                                        list.add(itemId);
                                    }
                                } else {
                                    // List.remove(Object) drops only the first match, so an ID
                                    // listed twice in the file by hand stays protected after one
                                    // toggle-off.
                                    list.remove(itemId);
                                }
                            })
                            .build()
            );
        }

        return builder.build();
    }

    private static int getMaxLevel(String enchId) {
        // Every fallback in this method returns 5: no registry available, a string that does not
        // parse as an identifier, or an ID with no registered enchantment.
        if (class_310.method_1551().field_1687 == null) return 5; // fallback

        class_2378<class_1887> reg = class_310.method_1551().field_1687.method_30349().method_30530(class_7924.field_41265);
        class_2960 id = class_2960.method_12829(enchId);
        if (id == null) return 5;
        
        Optional<class_6880.class_6883<class_1887>> entry = reg.method_10223(id);
        return entry.map(e -> e.comp_349().method_8183()).orElse(5);
    }
}
