package net.valsania.mixin;

import net.valsania.DropGuard;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Swallows the drop key in a container screen while the hovered slot holds a
 * protected item, unless Ctrl is held.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public class HandledScreenMixin {

    @Shadow protected class_1735 field_2787;

    @Inject(method = "method_25404(Lnet/minecraft/class_11908;)Z",
            at = @At("HEAD"), cancellable = true)
    private void valsania$guardDropKey(class_11908 input, CallbackInfoReturnable<Boolean> cir) {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) return;
        // Only the key bound to this option is checked; any other key falls through to the screen.
        if (!client.field_1690.field_1869.method_1417(input)) return;
        if (DropGuard.isCtrlDown()) return;
        // With no slot there is no stack to check, so the key passes through.
        if (field_2787 == null) return;

        class_1799 stack = field_2787.method_7677();
        if (stack.method_7960()) return;
        // Unprotected stacks keep the normal drop.
        if (DropGuard.isProtected(stack)) {
            // Report the key as handled so the screen does not drop the item.
            cir.setReturnValue(true);
            cir.cancel();
        }
    }
}
