/*
 * Opens the mod's screen through the Mod Menu stub over a parent screen and checks how the sliders
 * and toggles show the current config. It then edits entries, saves, and checks the written file,
 * the return to the parent and the drop check.
 */
package net.valsania.config;

import static net.valsania.DropGuardTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.terraformersmc.modmenu.ModMenu;

import java.nio.file.Files;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigBuilder;

import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    @SuppressWarnings("unchecked")
    private static <T> AbstractConfigListEntry<T> entry(ConfigBuilder screen, int category, String name) {
        // categories() is a view over a LinkedHashMap, so the copied list keeps insertion order:
        // index 0 is Enchantments and 1 is Items. orElseThrow fails the test when no entry has the
        // name.
        return (AbstractConfigListEntry<T>) List.copyOf(screen.categories()).get(category).entries().stream()
                .filter(entry -> entry.name.getString().equals(name)).findFirst().orElseThrow();
    }

    @Test
    void modMenuOpensTheScreenAndSavingAppliesIt() throws Exception {
        start(null);
        ValsaNiaConfig.getInstance().getProtectedEnchantments().put("minecraft:thorns", 0);
        class_437 parent = new class_437();
        client.setScreen(parent);
        ModMenu.openConfigScreen("valsania");
        // The stub ConfigBuilder is itself the screen, so the open screen casts straight to it.
        ConfigBuilder screen = (ConfigBuilder) client.field_1755;
        assertEquals("ValsaNia", screen.title.getString());
        assertEquals(List.of("Enchantments", "Items"), screen.categories().stream().map(category -> category.name().getString()).toList());
        assertEquals("Min level: 4", entry(screen, 0, "minecraft:protection").getText());
        assertEquals("Min level: 1", entry(screen, 0, "minecraft:thorns").getText());
        assertEquals("Protects minecraft:stick from being dropped.", entry(screen, 1, "minecraft:stick").tooltip[0].getString());

        entry(screen, 0, "minecraft:protection").setValue(0);
        assertEquals("Disabled", entry(screen, 0, "minecraft:protection").getText());
        entry(screen, 1, "minecraft:elytra").setValue(false);
        entry(screen, 1, "minecraft:stick").setValue(true);
        // Stub save runs each entry's save consumer, then the saving runnable, then sets the
        // parent as the screen.
        screen.save();
        assertSame(parent, client.field_1755);
        String json = Files.readString(CONFIG);
        assertTrue(json.contains("\"minecraft:thorns\": 1") && json.contains("\"minecraft:stick\""), json);
        assertFalse(json.contains("minecraft:protection") || json.contains("minecraft:elytra"), json);
        // Closing the screen lets dropKey's press reach the key bindings again.
        client.setScreen(null);
        assertEquals(0, dropKey(STICK));
        assertEquals(1, dropKey(ELYTRA));
    }
}
