// Stand-in for Minecraft's slot (class_1735): it holds one stack.
package net.minecraft;

public record class_1735(class_1799 method_7677) {}
