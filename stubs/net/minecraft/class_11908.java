// Stand-in for Minecraft's key input (class_11908): a GLFW key, its scancode and modifier bits.
package net.minecraft;

public record class_11908(int key, int scancode, int modifiers) {}
