// Stand-in for Minecraft's slot action types (class_1713): the throw action.
package net.minecraft;

public enum class_1713 {
    field_7795
}
