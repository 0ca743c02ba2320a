// Stand-in for Minecraft's window (class_1041): a real GLFW window, visible and focused, with no graphics API.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_1041 {
    private final long handle;

    class_1041() {
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start");
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(854, 480, "Minecraft", 0, 0);
    }

    public long method_4490() { return handle; }
}
