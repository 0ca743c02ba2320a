package net.valsania.mixin;

import net.valsania.DropGuard;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancels slot clicks of the throw action type when the affected stack is protected,
 * unless Ctrl is held, so the drop never reaches the server.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_636.class)
public class ClientPlayerInteractionManagerMixin {

    @Inject(method = "method_2906(IIILnet/minecraft/class_1713;Lnet/minecraft/class_1657;)V",
            at = @At("HEAD"), cancellable = true)
    private void valsania$guardSlotDrop(int syncId, int slotId, int button,
                                           class_1713 actionType, class_1657 player,
                                           CallbackInfo ci) {
        // Only the throw action type is guarded; other clicks pass untouched.
        if (actionType != class_1713.field_7795) return;
        if (DropGuard.isCtrlDown()) return;

        class_310 client = class_310.method_1551();
        // Without a player or open handler the click is let through, not blocked.
        if (client.field_1724 == null || client.field_1724.field_7512 == null) return;

        // slotId -999 is a click outside the slots, which drops the stack on the cursor.
        class_1799 stack;
        if (slotId == -999) {
            stack = client.field_1724.field_7512.method_34255();
        } else {
            // Other out-of-range ids pass unguarded; the check also keeps get from throwing.
            if (slotId < 0 || slotId >= client.field_1724.field_7512.field_7761.size()) return;
            stack = client.field_1724.field_7512.field_7761.get(slotId).method_7677();
        }

        if (stack.method_7960()) return;
        // Cancelling at HEAD skips the whole method, so nothing is sent for this click.
        if (DropGuard.isProtected(stack)) ci.cancel();
    }
}
