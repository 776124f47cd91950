// Replacement for AutoConfig.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Supplier;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;
import net.minecraft.class_437;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    public static <T extends ConfigData> void register(
            Class<T> configClass, BiFunction<Config, Class<T>, GsonConfigSerializer<T>> serializerFactory) {
        Config definition = configClass.getAnnotation(Config.class);
        // A second register for the same class silently replaces the holder, unlike AutoConfig,
        // which throws.
        HOLDERS.put(configClass, new ConfigHolder<>(serializerFactory.apply(definition, configClass).load()));
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        // An unregistered class gives null here; AutoConfig throws.
        return (ConfigHolder<T>) HOLDERS.get(configClass);
    }

    public static Supplier<class_437> getConfigScreen(Class<? extends ConfigData> configClass, class_437 parent) {
        String title = "text.autoconfig." + configClass.getAnnotation(Config.class).name() + ".title";
        return () -> new class_437(title, parent);
    }

    public record ConfigHolder<T extends ConfigData>(T config) {
        public T getConfig() {
            return config;
        }
    }
}
