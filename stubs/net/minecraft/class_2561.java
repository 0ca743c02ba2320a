// Stand-in for Minecraft's text (class_2561): literal, or a key resolved by the mods' lang files.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public record class_2561(String key, Object... args) {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    static {
        // Only each mod's en_us.json is loaded; Minecraft also loads its own lang files for the
        // chosen language.
        FabricLoader.mods().forEach(mod -> {
            var in = ClassLoader.getSystemResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (in != null) JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .entrySet().forEach(entry -> TRANSLATIONS.put(entry.getKey(), entry.getValue().getAsString()));
        });
    }

    public static class_2561 method_43470(String text) { return new class_2561(text, (Object[]) null); }
    public static class_2561 method_43471(String key) { return new class_2561(key); }
    public static class_2561 method_43469(String key, Object... args) { return new class_2561(key, args); }

    public String getString() {
        String template = args == null ? null : TRANSLATIONS.get(key);
        return template == null ? key : String.format(template, args);
    }

    @Override
    public String toString() { return getString(); }
}
