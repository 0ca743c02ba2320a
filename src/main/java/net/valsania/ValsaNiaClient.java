package net.valsania;

import net.valsania.config.ValsaNiaConfig;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1799;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class ValsaNiaClient implements ClientModInitializer {

    public static final String MOD_ID = "valsania";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        // Call getInstance() to trigger config load/creation on disk
        ValsaNiaConfig.getInstance();
        LOGGER.info("[ValsaNia] Initialized.");

        // Runs at the start of each client tick, so queued drop presses are drained before the
        // rest of the tick can act on them.
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            // Nothing is intercepted while field_1724 is null or field_1755 is set.
            if (client.field_1724 == null || client.field_1755 != null) return;

            class_1799 held = client.field_1724.method_6047();
            if (held.method_7960()) return;
            
            if (!DropGuard.isProtected(held)) return;
            // Holding either Ctrl key lets the drop go through.
            if (DropGuard.isCtrlDown()) return;

            // Consume the queued drop key presses while Ctrl isn't held,
            // so the protected item in the main hand is not dropped.
            while (client.field_1690.field_1869.method_1436()) {}
        });
    }
}
