/*
 * Holds the protected item IDs and the enchantment minimum levels in one lazily created shared
 * instance, stored as JSON in the Fabric config directory through Gson. The first getInstance call
 * runs load, which parses the file or, when it is missing, empty or unreadable, builds defaults
 * from the field initializers and writes them back. The getters hand out the live collections, so
 * callers that change them in place change the shared state, and save then writes the whole object
 * as pretty-printed JSON.
 */
package net.valsania.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Persists the protected enchantments and items to {@code config/valsania.json}
 * and exposes a static singleton so other classes can query it.
 */
@Environment(EnvType.CLIENT)
public class ValsaNiaConfig {

    private static final Logger LOGGER = LoggerFactory.getLogger("valsania");

    /**
     * Gson skips static fields by default, so only the two instance collections below appear in
     * the file.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static final Path CONFIG_FILE = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("valsania.json");

    // ── Singleton ─────────────────────────────────────────────────────────────
    private static ValsaNiaConfig INSTANCE;

    // ── Data ──────────────────────────────────────────────────────────────────
    // Map of enchantment ID string -> minimum level to protect (0 means any level)
    private Map<String, Integer> protectedEnchantments = new HashMap<>(Map.ofEntries(
            Map.entry("minecraft:mending", 1),
            Map.entry("minecraft:protection", 5),
            Map.entry("minecraft:fire_protection", 1),
            Map.entry("minecraft:blast_protection", 1),
            Map.entry("minecraft:projectile_protection", 1),
            Map.entry("minecraft:feather_falling", 1),
            Map.entry("minecraft:sharpness", 1),
            Map.entry("minecraft:power", 1),
            Map.entry("minecraft:infinity", 1),
            Map.entry("minecraft:silk_touch", 1),
            Map.entry("minecraft:fortune", 1),
            Map.entry("minecraft:looting", 1),
            Map.entry("minecraft:efficiency", 1),
            Map.entry("minecraft:unbreaking", 1)
    ));

    // List of item IDs that should be protected regardless of enchantments
    private List<String> protectedItems = new ArrayList<>(List.of(
            "minecraft:mace",
            "minecraft:elytra",
            "minecraft:totem_of_undying",
            "minecraft:nether_star",
            "minecraft:dragon_egg"
    ));

    /**
     * Gson can use this no-argument constructor, so a field absent from the file keeps its
     * default; a file with only protectedItems still gets the default enchantment map.
     */
    private ValsaNiaConfig() {}

    // ── Singleton accessor ────────────────────────────────────────────────────

    public static ValsaNiaConfig getInstance() {
        if (INSTANCE == null) {
            // The first call does the disk read and possibly a write; later calls return this same
            // object, so edits made through the getters live only in memory until save runs.
            INSTANCE = load();
        }
        return INSTANCE;
    }

    // ── Accessors ─────────────────────────────────────────────────────────────

    public Map<String, Integer> getProtectedEnchantments() {
        // Returns the stored map itself, not a copy; the config screen adds and removes entries on
        // it directly.
        return protectedEnchantments;
    }

    public List<String> getProtectedItems() {
        return protectedItems;
    }

    public void setProtectedItems(List<String> list) {
        // Replaces the reference, so a list fetched earlier is no longer the one saved; the
        // screen's save consumers call getProtectedItems each time and so see the new list.
        this.protectedItems = list;
    }

    // ── I/O ───────────────────────────────────────────────────────────────────

    private static ValsaNiaConfig load() {
        File file = CONFIG_FILE.toFile();

        if (file.exists()) {
            try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                ValsaNiaConfig cfg = GSON.fromJson(r, ValsaNiaConfig.class);
                // fromJson gives null for an empty file, which falls through to writing defaults
                // below.
                if (cfg != null) {
                    LOGGER.info("[ValsaNia] Config loaded from disk.");
                    return cfg;
                }
            } catch (Exception e) {
                // The method then goes on to write defaults, so a corrupt file is overwritten and
                // its contents lost.
                LOGGER.error("[ValsaNia] Failed to read config \u2014 using defaults.", e);
            }
        }

        // File does not exist, was empty or was corrupt — write defaults
        ValsaNiaConfig defaults = new ValsaNiaConfig();
        defaults.save();
        return defaults;
    }

    /** Persists the current state of this object to disk. */
    public void save() {
        // FileOutputStream truncates the file before writing; a failure is only logged, so the
        // caller cannot tell whether the file changed.
        try (Writer w = new OutputStreamWriter(new FileOutputStream(CONFIG_FILE.toFile()), StandardCharsets.UTF_8)) {
            GSON.toJson(this, w);
            LOGGER.info("[ValsaNia] Config saved.");
        } catch (Exception e) {
            LOGGER.error("[ValsaNia] Failed to save config.", e);
        }
    }
}
