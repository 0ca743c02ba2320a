// Stand-in for Minecraft's client world (class_638): its registry manager.
package net.minecraft;

public class class_638 {
    private final class_5455 registries = new class_5455();

    public class_5455 method_30349() { return registries; }
}
