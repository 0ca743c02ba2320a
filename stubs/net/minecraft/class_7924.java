// Stand-in for Minecraft's registry keys (class_7924): the key of the enchantment registry.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_1887>> field_41265 = new class_5321<>(class_2960.method_12829("enchantment"));
}
