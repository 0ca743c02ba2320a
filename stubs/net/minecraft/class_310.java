// Stand-in for Minecraft's client (class_310): a GLFW window, the client entrypoints, key input and the tick.
package net.minecraft;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;

import org.lwjgl.glfw.GLFW;

public class class_310 {
    private static class_310 instance;

    public class_638 field_1687;
    public class_1657 field_1724;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_636 interactionManager = new class_636();
    private final class_1041 window = new class_1041();

    public static class_310 method_1551() { return instance; }
    public class_1041 method_22683() { return window; }
    /**
     * Only the field changes here; Minecraft's setScreen also closes the old screen and
     * initialises the new one.
     */
    public void setScreen(class_437 screen) { field_1755 = screen; }

    public static synchronized class_310 start() {
        if (instance == null) {
            instance = new class_310();
            GLFW.glfwSetKeyCallback(instance.window.method_4490(), (window, key, scancode, action, modifiers) -> {
                if (action == GLFW.GLFW_PRESS) instance.keyPress(key, scancode, modifiers);
            });
            FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        }
        return instance;
    }

    public void joinWorld() {
        field_1687 = new class_638();
        field_1724 = new class_1657();
    }

    /** To the open screen, else a press on each key binding bound to the key. */
    public void keyPress(int key, int scancode, int modifiers) {
        if (field_1755 != null) field_1755.method_25404(new class_11908(key, scancode, modifiers));
        else class_304.ALL.stream().filter(binding -> binding.key == key).forEach(binding -> binding.presses++);
    }

    public boolean controlDown() {
        long handle = window.method_4490();
        return GLFW.glfwGetKey(handle, GLFW.GLFW_KEY_LEFT_CONTROL) == GLFW.GLFW_PRESS || GLFW.glfwGetKey(handle, GLFW.GLFW_KEY_RIGHT_CONTROL) == GLFW.GLFW_PRESS;
    }

    /** Drops the selected stack once for each drop press left after START_CLIENT_TICK. */
    public void tick() {
        GLFW.glfwPollEvents();
        ClientTickEvents.START_CLIENT_TICK.invoke(callback -> callback.onStartTick(this));
        while (field_1724 != null && field_1755 == null && field_1690.field_1869.method_1436()) field_1724.drop(field_1724.mainHand, controlDown());
    }
}
