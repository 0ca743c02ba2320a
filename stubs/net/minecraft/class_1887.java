// Stand-in for Minecraft's enchantment (class_1887): its maximum level.
package net.minecraft;

public record class_1887(int method_8183) {}
