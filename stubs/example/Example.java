// The example: the drop key with a protected and an unprotected stack in hand, then the config screen.
package example;

import com.terraformersmc.modmenu.ModMenu;

import me.shedaniel.clothconfig2.api.ConfigBuilder;

import net.minecraft.*;

import org.lwjgl.glfw.GLFW;

public class Example {
    public static void main(String[] args) {
        class_310 client = class_310.start();
        client.joinWorld();
        class_2378<class_1887> enchantments = client.field_1687.method_30349().method_30530(class_7924.field_41265);
        enchantments.register("minecraft:mending", new class_1887(1));
        enchantments.register("minecraft:protection", new class_1887(4));
        for (String id : new String[] {"minecraft:elytra", "minecraft:stick"}) {
            client.field_1724.mainHand = new class_1799(class_7923.field_41178.register(id, new class_1792()).comp_349(), 3);
            client.keyPress(GLFW.GLFW_KEY_Q, 0, 0);
            client.tick();
            System.out.println("Drop key: " + client.field_1724.mainHand + " in hand, dropped " + client.field_1724.dropped);
        }
        ModMenu.openConfigScreen("valsania");
        ConfigBuilder screen = (ConfigBuilder) client.field_1755;
        System.out.println(screen.title);
        screen.categories().forEach(category -> {
            System.out.println("  " + category.name());
            category.entries().forEach(entry -> System.out.println("    " + entry.name + ": " + entry.getText() + " (" + entry.tooltip[0] + ")"));
        });
    }
}
