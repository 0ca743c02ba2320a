// Stand-in for Minecraft's registry key (class_5321): the identifier of a registry or of one of its entries.
package net.minecraft;

public record class_5321<T>(class_2960 method_29177) {}
