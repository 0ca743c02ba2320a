// Stand-in for Minecraft's container screen (class_465): the drop key over a slot with a stack throws it.
package net.minecraft;

public class class_465 extends class_437 {
    protected class_1735 field_2787;
    private final class_1703 handler;

    public class_465(class_1703 handler) { this.handler = handler; }

    public void hover(int slot) { field_2787 = handler.field_7761.get(slot); }

    @Override
    public boolean method_25404(class_11908 input) {
        class_310 client = class_310.method_1551();
        if (!client.field_1690.field_1869.method_1417(input) || field_2787 == null || field_2787.method_7677().method_7960()) return false;
        int slot = handler.field_7761.indexOf(field_2787);
        client.interactionManager.method_2906(0, slot, client.controlDown() ? 1 : 0, class_1713.field_7795, client.field_1724);
        return true;
    }
}
