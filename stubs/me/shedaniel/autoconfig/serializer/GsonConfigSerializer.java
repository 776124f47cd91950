// Replacement for AutoConfig's Gson serializer: keeps config/<name>.json.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public record GsonConfigSerializer<T extends ConfigData>(Config definition, Class<T> configClass) {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Only reading is offered; AutoConfig's serializer can also write the config back, so changes
     * made in code are never saved here.
     */
    public T load() {
        Path path = Path.of("config", definition.name() + ".json");
        try {
            if (Files.exists(path)) return GSON.fromJson(Files.readString(path), configClass);
            T defaults = configClass.getConstructor().newInstance();
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(defaults));
            return defaults;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + path, e);
        }
    }
}
