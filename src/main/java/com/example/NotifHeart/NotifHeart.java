/*
 * Sets up a client-side HUD overlay: it registers the settings with AutoConfig, queues texture
 * loading, and hooks a HUD render callback plus a key binding that is checked at the end of every
 * client tick. On each HUD frame nothing is drawn until all textures are marked loaded and a
 * player exists. After that it draws a tinted, optionally pulsing heart when the player's
 * method_6032 value is below the threshold, and a fixed-size icon for each enabled effect the
 * player does not have. Every draw reads the static config assigned in onInitializeClient, so that
 * method must run before any render callback fires.
 */
package com.example.NotifHeart;

import com.example.NotifHeart.config.ModConfig;

import java.io.InputStream;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1294;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3298;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class NotifHeart implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("NotifHeart");
    private static final class_2960 HEART_ICON = class_2960.method_60655("notifheart", "textures/gui/heart.png");
    private static final class_2960 FIRE_RESISTANCE_ICON = class_2960.method_60655("notifheart", "textures/gui/potion_fire_resistance.png");
    private static final class_2960 STRENGTH_ICON = class_2960.method_60655("notifheart", "textures/gui/potion_strength.png");
    private static final class_2960 SPEED_ICON = class_2960.method_60655("notifheart", "textures/gui/potion_speed.png");
    private static final class_310 client = class_310.method_1551();
    /**
     * Set only after all four textures register without error; while false the render callback
     * draws nothing, so one missing texture hides the whole overlay.
     */
    public static boolean textureLoaded = false;
    private static class_304 configKeyBinding;
    private static ModConfig config;
    /**
     * Base of the pulse clock: the animation phase is the number of milliseconds elapsed since
     * this instance was constructed.
     */
    private long startTime = System.currentTimeMillis();

    @Override
    public void onInitializeClient() {
        LOGGER.info("Initializing NotifHeart mod");

        // getConfigHolder needs this registration to have run first, which is why the config is
        // read only after it.
        AutoConfig.register(ModConfig.class, GsonConfigSerializer::new);
        config = AutoConfig.getConfigHolder(ModConfig.class).getConfig();

        loadTextures();

        // Register HUD render event
        HudRenderCallback.EVENT.register(this::onHudRender);

        configKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.notifheart.open_config",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_H,
                "category.notifheart.config"
        ));

        // Polled once per tick; the config screen receives client.field_1755 as its parent screen.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (configKeyBinding.method_1436()) {
                client.method_1507(AutoConfig.getConfigScreen(ModConfig.class, client.field_1755).get());
            }
        });
    }

    private void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        if (!textureLoaded || client == null || client.field_1724 == null) return;

        // Render heart
        if (config.enableHeart && client.field_1724.method_6032() < config.healthThreshold) {
            renderHeart(drawContext);
        }

        renderPotionNotifications(drawContext);
    }

    private void renderHeart(class_332 drawContext) {
        // At speed 1, 500 ms of elapsed time adds 1.0 to time, so the argument time * 2π advances
        // by a full 2π; at speed 5 that takes 100 ms.
        float time = (System.currentTimeMillis() - startTime) * 0.002f * config.animationSpeed;
        float scale = config.enablePulse ? 1.0f + class_3532.method_15374(time * (float)Math.PI * 2) * 0.1f : 1.0f;

        // Get RGB components
        float r = ((config.heartColor >> 16) & 0xFF) / 255f;
        // With r above, 0xFF8040 unpacks to r 1.0, g 128/255 ≈ 0.50 and b 64/255 ≈ 0.25; bits
        // above the low 24 are ignored.
        float g = ((config.heartColor >> 8) & 0xFF) / 255f;
        float b = (config.heartColor & 0xFF) / 255f;

        // Compute centered position
        int size = config.heartSize;
        // Integer centring: width 320 and size 16 give x = 160 - 8 + offsetX = 152 for offsetX 0,
        // and the default offsetY of 20 puts the heart 20 pixels below centre.
        int x = drawContext.method_51421() / 2 - size / 2 + config.offsetX;
        int y = drawContext.method_51443() / 2 - size / 2 + config.offsetY;

        // Render icon
        drawContext.method_51422(r, g, b, 1.0f);
        // These calls move the origin to the icon's centre and apply scale there, so drawing from
        // -size/2 makes the heart pulse about its centre; the closing call on method_22909 keeps
        // the transform from affecting later draws.
        drawContext.method_51448().method_22903();
        drawContext.method_51448().method_46416(x + size/2, y + size/2, 0);
        drawContext.method_51448().method_22905(scale, scale, 1.0f);
        drawContext.method_25290(HEART_ICON, -size/2, -size/2, 0, 0, size, size, size, size);
        drawContext.method_51448().method_22909();

        // Reset color
        drawContext.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
    }

    private void renderPotionNotifications(class_332 drawContext) {
        // An icon appears when the effect is missing, acting as a reminder; the three checks are
        // independent, so icons with equal offsets overlap.
        if (config.fireResistanceConfig.enabled && !client.field_1724.method_6059(class_1294.field_5918)) {
            renderPotionIcon(drawContext, FIRE_RESISTANCE_ICON,
                    config.fireResistanceConfig.offsetX,
                    config.fireResistanceConfig.offsetY,
                    config.fireResistanceConfig.size);
        }
        if (config.strengthConfig.enabled && !client.field_1724.method_6059(class_1294.field_5910)) {
            renderPotionIcon(drawContext, STRENGTH_ICON,
                    config.strengthConfig.offsetX,
                    config.strengthConfig.offsetY,
                    config.strengthConfig.size);
        }
        if (config.speedConfig.enabled && !client.field_1724.method_6059(class_1294.field_5904)) {
            renderPotionIcon(drawContext, SPEED_ICON,
                    config.speedConfig.offsetX,
                    config.speedConfig.offsetY,
                    config.speedConfig.size);
        }
    }

    private void renderPotionIcon(class_332 drawContext, class_2960 texture, int offsetX, int offsetY, int size) {
        // Same centring as the heart but without pulse or tint; it runs after renderHeart has
        // reset the colour to white, so icons draw in their own colours.
        int x = drawContext.method_51421() / 2 - size / 2 + offsetX;
        int y = drawContext.method_51443() / 2 - size / 2 + offsetY;

        drawContext.method_25290(
                texture,
                x, y,
                0, 0,
                size, size,
                size, size
        );
    }

    /**
     * The guard plus deferral through client.execute means the textures load later on the client's
     * executor rather than during initialisation.
     */
    private void loadTextures() {
        if (textureLoaded) return;

        client.execute(() -> {
            try {
                // Load all textures
                loadSingleTexture(HEART_ICON);
                loadSingleTexture(FIRE_RESISTANCE_ICON);
                loadSingleTexture(STRENGTH_ICON);
                loadSingleTexture(SPEED_ICON);

                textureLoaded = true;
                LOGGER.info("All textures loaded successfully");
            } catch (Exception e) {
                LOGGER.error("Failed to load textures", e);
                // Only HEART_ICON gets a blank 16x16 placeholder; textureLoaded stays false, so
                // the overlay remains hidden.
                client.method_1531().method_4616(HEART_ICON, new class_1043(16, 16, false));
            }
        });
    }

    /**
     * A missing resource throws here and is caught in loadTextures; the stream is closed even when
     * decoding fails.
     */
    private void loadSingleTexture(class_2960 id) throws Exception {
        class_3298 resource = client.method_1478()
                .method_14486(id)
                .orElseThrow(() -> new RuntimeException("Texture not found: " + id));

        try (InputStream stream = resource.method_14482()) {
            class_1011 image = class_1011.method_4309(stream);
            // Registers the decoded image under the same id that the draw calls use.
            client.method_1531().method_4616(id, new class_1043(image));
        }
    }
}
