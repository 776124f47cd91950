/*
 * Holds the AutoConfig-serialized settings stored under the name "notifheart", which NotifHeart
 * reads on every HUD frame. The bound annotations limit the ranges offered in the config screen,
 * and the nested PotionConfig instances give each effect icon its own collapsible group of
 * settings.
 */
package com.example.NotifHeart.config;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "notifheart")
public class ModConfig implements ConfigData {
    /**
     * Offsets are in pixels from the screen centre; size is used both as the drawn size and as the
     * texture size.
     */
    public static class PotionConfig {
        public boolean enabled = true;
        @ConfigEntry.BoundedDiscrete(min = -200, max = 200)
        public int offsetX = 0;
        @ConfigEntry.BoundedDiscrete(min = -200, max = 200)
        public int offsetY = 0;
        @ConfigEntry.BoundedDiscrete(min = 16, max = 64)
        public int size = 32;
    }

    // Basic Settings
    @ConfigEntry.Gui.Tooltip
    public boolean enableHeart = true;

    /**
     * Comparison is strictly less-than, so the default of 6 shows the heart only while the value
     * is below 6.
     */
    @ConfigEntry.Gui.Tooltip(count = 2)
    @ConfigEntry.BoundedDiscrete(min = 1, max = 20)
    public int healthThreshold = 6;

    @ConfigEntry.Gui.Tooltip
    @ConfigEntry.ColorPicker
    public int heartColor = 0xFFFFFF;

    /**
     * Multiplies the pulse clock; 2.0 doubles the pulse rate.
     */
    @ConfigEntry.Gui.Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 5)
    public float animationSpeed = 1.0f;

    @ConfigEntry.Gui.Tooltip
    public boolean enablePulse = true;

    @ConfigEntry.Gui.Tooltip
    @ConfigEntry.BoundedDiscrete(min = 10, max = 50)
    public int heartSize = 16;

    @ConfigEntry.Gui.Tooltip
    @ConfigEntry.BoundedDiscrete(min = -200, max = 200)
    public int offsetX = 0;

    @ConfigEntry.Gui.Tooltip
    @ConfigEntry.BoundedDiscrete(min = -200, max = 200)
    public int offsetY = 20;

    // Notification Settings
    @ConfigEntry.Gui.CollapsibleObject
    public PotionConfig fireResistanceConfig = new PotionConfig();

    @ConfigEntry.Gui.CollapsibleObject
    public PotionConfig strengthConfig = new PotionConfig();

    @ConfigEntry.Gui.CollapsibleObject
    public PotionConfig speedConfig = new PotionConfig();

    /**
     * Same lookup as in NotifHeart, so it only works after AutoConfig.register has run.
     */
    public static ModConfig get() {
        return AutoConfig.getConfigHolder(ModConfig.class).getConfig();
    }
}
