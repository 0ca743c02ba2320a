package net.valsania.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Mod Menu integration — opens the Cloth Config screen from Mod Menu.
 */
@Environment(EnvType.CLIENT)
public class ValsaNiaModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // ValsaNiaConfigScreen::build fits the factory's single method: it takes the parent
        // screen and returns the built screen.
        return ValsaNiaConfigScreen::build;
    }
}
