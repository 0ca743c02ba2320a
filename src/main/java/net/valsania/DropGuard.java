package net.valsania;

import java.util.List;
import java.util.Map;

import net.valsania.config.ValsaNiaConfig;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class DropGuard {

    private DropGuard() {}

    /**
     * Returns true if either Control key is currently held.
     */
    public static boolean isCtrlDown() {
        // Reads the key state straight from GLFW for this window handle, so the result doesn't
        // depend on any key binding.
        long win = class_310.method_1551().method_22683().method_4490();
        return GLFW.glfwGetKey(win, GLFW.GLFW_KEY_LEFT_CONTROL)  == GLFW.GLFW_PRESS
                || GLFW.glfwGetKey(win, GLFW.GLFW_KEY_RIGHT_CONTROL) == GLFW.GLFW_PRESS;
    }

    /**
     * Returns true if the given stack should be protected from accidental dropping.
     *
     * <p>An item is protected when its specific item ID is in the protected items list,
     * OR when it has at least one enchantment (regular or stored) listed in the config map
     * whose level is at least the configured minimum.
     * A map entry of {@code 0} protects that enchantment at any level.
     */
    public static boolean isProtected(class_1799 stack) {
        // The config is read on every call, so edits saved from the screen apply at the next
        // check.
        ValsaNiaConfig cfg = ValsaNiaConfig.getInstance();
        
        List<String> protectedItems = cfg.getProtectedItems();
        if (!protectedItems.isEmpty()) {
            // Compared as the identifier's full string, e.g. "minecraft:elytra", which is the
            // format stored in the list.
            class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
            if (protectedItems.contains(itemId.toString())) {
                return true;
            }
        }

        // Item IDs are checked first; enchantments are looked at only when the map has entries.
        Map<String, Integer> protectedEnchants = cfg.getProtectedEnchantments();
        if (!protectedEnchants.isEmpty()) {
            if (hasProtectedEnchantment(stack.method_58695(class_9334.field_49633, class_9304.field_49385), protectedEnchants)) {
                return true;
            }
            if (hasProtectedEnchantment(stack.method_58695(class_9334.field_49643, class_9304.field_49385), protectedEnchants)) {
                return true;
            }
        }

        return false;
    }

    private static boolean hasProtectedEnchantment(class_9304 component, Map<String, Integer> protectedIds) {
        for (class_6880<class_1887> enchantment : component.method_57534()) {
            // Entries without a key have no ID to match and are skipped.
            if (enchantment.method_40230().isEmpty()) continue;
            String enchId = enchantment.method_40230().get().method_29177().toString();
            int minLevel = protectedIds.containsKey(enchId) ? protectedIds.get(enchId) : 0;

            if (protectedIds.containsKey(enchId)) {
                // A stored level of 0 matches any level. With "minecraft:protection" at 5, level 4
                // is not protected and level 5 is.
                if (component.method_57536(enchantment) >= minLevel) {
                    return true;
                }
            }
        }

        return false;
    }
}
