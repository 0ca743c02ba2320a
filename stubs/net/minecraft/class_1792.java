// Stand-in for Minecraft's item (class_1792): an item is known by its entry in the item registry.
package net.minecraft;

public class class_1792 {}
