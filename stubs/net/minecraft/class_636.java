// Stand-in for Minecraft's interaction manager (class_636): throw clicks.
package net.minecraft;

/**
 * Ignores syncId and every action but throw, unlike Minecraft.
 */
public class class_636 {
    public void method_2906(int syncId, int slotId, int button, class_1713 action, class_1657 player) {
        if (action != class_1713.field_7795) return;
        class_1703 handler = player.field_7512;
        player.drop(slotId == -999 ? handler.method_34255() : handler.field_7761.get(slotId).method_7677(), button == 1);
    }
}
