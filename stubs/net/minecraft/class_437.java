// Stand-in for Minecraft's screen (class_437): it ignores keys unless a subclass handles them.
package net.minecraft;

public class class_437 {
    public boolean method_25404(class_11908 input) { return false; }
}
