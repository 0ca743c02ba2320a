/*
 * Checks the config file from both sides. A hand-edited file that lists only the stick decides the
 * drop check, while the enchantment minimum it leaves out still reads 5. An empty or cut-off file
 * gives defaults and is rewritten with them.
 */
package net.valsania.config;

import static net.valsania.DropGuardTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ConfigFileTest {
    @Test
    void handEditedFileDecidesTheDropCheck() throws Exception {
        start("{\"protectedItems\": [\"minecraft:stick\"]}");
        assertEquals(0, dropKey(STICK));
        assertEquals(1, dropKey(ELYTRA));
        assertEquals(5, ValsaNiaConfig.getInstance().getProtectedEnchantments().get("minecraft:protection"));
    }

    @Test
    void emptyOrUnreadableFileIsReplacedByTheDefaults() throws Exception {
        Field instance = ValsaNiaConfig.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        Files.createDirectories(CONFIG.getParent());
        for (String content : new String[] {"", "{\"protectedItems\": ["}) {
            Files.writeString(CONFIG, content);
            // Clearing the private singleton by reflection keeps getInstance from handing back the
            // instance made by an earlier round.
            instance.set(null, null);
            assertTrue(ValsaNiaConfig.getInstance().getProtectedItems().contains("minecraft:elytra"));
            assertTrue(Files.readString(CONFIG).contains("\"minecraft:elytra\""));
        }
        instance.set(null, null);
    }
}
