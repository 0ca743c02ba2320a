// Stand-in for Mod Menu's own part: opens a mod's config screen, as its "configure" button does.
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

public final class ModMenu {
    public static void openConfigScreen(String modId) {
        class_310 client = class_310.method_1551();
        FabricLoader.mods().stream().filter(mod -> mod.get("id").getAsString().equals(modId))
                .flatMap(mod -> FabricLoader.entrypoints(mod, "modmenu", ModMenuApi.class).stream())
                .forEach(api -> client.setScreen(api.getModConfigScreenFactory().create(client.field_1755)));
    }
}
