/*
 * Drives the stub client to check which stacks the drop guard keeps in hand. start writes or
 * removes the config file, registers the items, joins a world and registers two enchantments. Each
 * helper then puts a fresh stack of three in play and reports how many left it. The config tests
 * import start and the helpers statically, so start must run before any helper there.
 */
package net.valsania;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.valsania.config.ValsaNiaConfig;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Its start serves the config tests too; each test class runs in a JVM of its own. */
public class DropGuardTest {
    public static final Path CONFIG = Path.of("config", "valsania.json");
    public static final class_1792 ELYTRA = new class_1792(), STICK = new class_1792();
    public static class_310 client;
    static class_6880<class_1887> protection, thorns;

    /** Writes config/valsania.json (none for null), then starts the client and joins a world. */
    public static void start(String config) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // Deleting first makes start(null) begin with no file at all, which
        // clientStartRanTheEntrypoint then expects to have been written.
        Files.deleteIfExists(CONFIG);
        if (config != null) Files.writeString(CONFIG, config);
        class_7923.field_41178.register("minecraft:elytra", ELYTRA);
        class_7923.field_41178.register("minecraft:stick", STICK);
        // Only the first start in a JVM builds the client and runs its entrypoints; later calls
        // rewrite the file but return the same client.
        client = class_310.start();
        client.joinWorld();
        class_2378<class_1887> registry = client.field_1687.method_30349().method_30530(class_7924.field_41265);
        protection = registry.register("minecraft:protection", new class_1887(4));
        thorns = registry.register("minecraft:thorns", new class_1887(3));
    }

    @BeforeAll
    static void startWithoutConfigFile() throws Exception {
        start(null);
    }

    /** The drop key with three of the item in hand; returns how many were dropped. */
    public static int dropKey(class_1792 item) {
        client.field_1724.mainHand = new class_1799(item, 3);
        // With no screen open, the press only queues a press on each key binding bound to Q. tick
        // runs the START_CLIENT_TICK callbacks first and then drops once per press still queued.
        client.keyPress(GLFW.GLFW_KEY_Q, 0, 0);
        client.tick();
        // An unguarded drop splits one off (wholeStack is controlDown()), giving 3 - 2 = 1; with
        // Ctrl held all three go, giving 3 - 0 = 3.
        return 3 - client.field_1724.mainHand.count;
    }

    /** A throw click on slot 0, or on -999 with the stack on the cursor; returns how many were thrown. */
    private static int throwClick(class_1792 item, int slot) {
        class_1799 stack = new class_1799(item, 3);
        // One stack sits in slot 0 and on the cursor, so either slot acts on the object that is
        // read back.
        client.field_1724.field_7512 = new class_1703(stack);
        client.field_1724.field_7512.cursor = stack;
        client.interactionManager.method_2906(0, slot, 0, class_1713.field_7795, client.field_1724);
        return 3 - stack.count;
    }

    private static int screenDropKey(class_1792 item) {
        class_1799 stack = new class_1799(item, 3);
        class_465 screen = new class_465(client.field_1724.field_7512 = new class_1703(stack));
        client.setScreen(screen);
        screen.hover(0);
        // An open screen gets Q instead of the key bindings, so no tick follows; closing it lets
        // later dropKey presses reach the bindings again.
        client.keyPress(GLFW.GLFW_KEY_Q, 0, 0);
        client.setScreen(null);
        return 3 - stack.count;
    }

    private static boolean isProtected(class_9331<class_9304> component, class_6880<class_1887> enchantment, int level) {
        return DropGuard.isProtected(new class_1799(STICK, 1).set(component, new class_9304(Map.of(enchantment, level))));
    }

    private static void key(String action, String key) throws Exception {
        new ProcessBuilder("xdotool", action, key).inheritIO().start().waitFor();
        // Events are polled until controlDown agrees with the action or five seconds pass; a
        // timeout returns quietly and the asserts after it fail instead.
        long end = System.currentTimeMillis() + 5000;
        while (client.controlDown() != action.equals("keydown") && System.currentTimeMillis() < end) GLFW.glfwPollEvents();
    }

    @Test
    void clientStartRanTheEntrypoint() throws Exception {
        String json = Files.readString(CONFIG);
        assertTrue(json.contains("\"protectedEnchantments\"") && json.contains("\"protectedItems\""), json);
    }

    @Test
    void dropKeyInTheWorld() {
        assertEquals(0, dropKey(ELYTRA));
        assertEquals(1, dropKey(STICK));
    }

    @Test
    void throwClickOnASlotOrOutside() {
        assertEquals(0, throwClick(ELYTRA, 0));
        assertEquals(0, throwClick(ELYTRA, -999));
        assertEquals(1, throwClick(STICK, 0));
        assertEquals(1, throwClick(STICK, -999));
    }

    @Test
    void dropKeyOverASlot() {
        assertEquals(0, screenDropKey(ELYTRA));
        assertEquals(1, screenDropKey(STICK));
    }

    @Test
    void eitherCtrlLetsTheDropsThrough() throws Exception {
        key("keydown", "Control_L");
        assertEquals(3, dropKey(ELYTRA));
        assertEquals(1, throwClick(ELYTRA, 0));
        assertEquals(3, screenDropKey(ELYTRA));
        key("keyup", "Control_L");
        key("keydown", "105");
        assertEquals(1, throwClick(ELYTRA, -999));
        key("keyup", "105");
    }

    @Test
    void enchantmentRules() {
        // minecraft:protection is protected from level 5 on, regular or stored; thorns is not listed.
        assertFalse(isProtected(class_9334.field_49633, protection, 4));
        assertTrue(isProtected(class_9334.field_49633, protection, 5));
        assertFalse(isProtected(class_9334.field_49643, protection, 4));
        assertTrue(isProtected(class_9334.field_49643, protection, 5));
        assertFalse(isProtected(class_9334.field_49633, thorns, 1));
        // A minimum of 0 in the shared config map makes any thorns level protected, and the change
        // stays for the rest of this JVM.
        ValsaNiaConfig.getInstance().getProtectedEnchantments().put("minecraft:thorns", 0);
        assertTrue(isProtected(class_9334.field_49633, thorns, 1));
    }
}
