// Stand-in for Minecraft's game options (class_315): the drop key, bound to Q.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    public final class_304 field_1869 = new class_304(GLFW.GLFW_KEY_Q);
}
