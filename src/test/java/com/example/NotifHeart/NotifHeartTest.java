/*
 * Exercises the mod through GameHost: a config file is written, the client entrypoints run, and
 * each test sends text commands and compares the quads that the next frame records. GameHost.frame
 * runs queued client tasks, then the tick listeners, then the HUD on a fresh 320x240 context, so
 * the expected strings hold absolute positions and colours.
 */
package com.example.NotifHeart;

import static org.junit.jupiter.api.Assertions.*;

import com.example.NotifHeart.config.ModConfig;
import host.GameHost;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import me.shedaniel.autoconfig.AutoConfig;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_332;
import net.minecraft.class_437;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NotifHeartTest {
    private static final String HEART = "notifheart:textures/gui/heart.png at 152.0,132.0 size 16.0x16.0 colour 1.00, 0.00, 0.00";
    private static final String ICON = "notifheart:textures/gui/potion_%s.png at %s colour 1.00, 1.00, 1.00";
    /**
     * A centred 32x32 box: (320 - 32) / 2 = 144 and (240 - 32) / 2 = 104.
     */
    private static final String CENTRE = "144.0,104.0 size 32.0x32.0";
    private static final List<String> ICONS = List.of(ICON.formatted("fire_resistance", CENTRE),
            ICON.formatted("strength", CENTRE), ICON.formatted("speed", CENTRE));
    /**
     * Rendered in start() before any frame() has run the client's task queue.
     */
    private static final class_332 frameBeforeTasks = new class_332(320, 240);

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(Path.of("config"));
        // Written before start() so the serializer reads this file instead of writing defaults;
        // 16711680 is 0xFF0000, the red expected in HEART.
        Files.writeString(Path.of("config/notifheart.json"), "{\"heartColor\": 16711680, \"enablePulse\": false}");
        GameHost.start();
        GameHost.command("join");
        HudRenderCallback.EVENT.invoker().onHudRender(frameBeforeTasks, null);
    }

    @BeforeEach
    void joinWithSettingsAsStarted() {
        GameHost.command("join");
        // Only these two configs and the player are reset here, so a test that changes other
        // ModConfig fields, like enableHeart, sets them back itself.
        ModConfig.get().fireResistanceConfig = new ModConfig.PotionConfig();
        ModConfig.get().speedConfig = new ModConfig.PotionConfig();
    }

    @Test
    void configWrittenBeforeStartIsTheRegisteredConfig() {
        assertSame(AutoConfig.getConfigHolder(ModConfig.class).getConfig(), ModConfig.get());
        assertEquals(0xFF0000, ModConfig.get().heartColor);
    }

    @Test
    void heartIsDrawnTintedOnlyBelowThreshold() {
        GameHost.command("health 5.5");
        assertEquals(List.of(HEART, ICONS.get(0), ICONS.get(1), ICONS.get(2)), GameHost.frame());
        ModConfig.get().enableHeart = false;
        assertEquals(ICONS, GameHost.frame());
        ModConfig.get().enableHeart = true;
        // 5.5 draws the heart and 6 does not, so the cutoff is above 5.5 and at most 6.
        GameHost.command("health 6");
        assertEquals(ICONS, GameHost.frame());
    }

    @Test
    void potionIconsShowForEachEnabledEffectThePlayerLacks() {
        assertEquals(ICONS, GameHost.frame());
        ModConfig.get().fireResistanceConfig.offsetX = 10;
        ModConfig.get().fireResistanceConfig.size = 16;
        ModConfig.get().speedConfig.enabled = false;
        GameHost.command("effect strength");
        // The centred 16x16 box starts at 152,112, and offsetX 10 moves it to 162; strength is now
        // held and speed is disabled, so only fire resistance remains.
        assertEquals(List.of(ICON.formatted("fire_resistance", "162.0,112.0 size 16.0x16.0")), GameHost.frame());
    }

    @Test
    void hudDrawsOnlyOnceTheQueuedTextureTaskHasRun() {
        assertEquals(List.of(), frameBeforeTasks.drawn);
        assertEquals(ICONS, GameHost.frame());
    }

    @Test
    void keyHOpensConfigScreenOverThePreviousScreen() {
        class_437 previous = new class_437("previous", null);
        GameHost.CLIENT.method_1507(previous);
        GameHost.command("press g");
        GameHost.frame();
        assertSame(previous, GameHost.CLIENT.field_1755);
        GameHost.command("press h");
        GameHost.frame();
        // The two are equal because screens here are records, compared by title and parent.
        assertEquals(new class_437("text.autoconfig.notifheart.title", previous), GameHost.CLIENT.field_1755);
    }
}
