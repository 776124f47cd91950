// Stand-in for the game and its mod loader.
package host;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1294;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_9779;

public final class GameHost {
    public static final class_310 CLIENT = class_310.method_1551();

    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info"); // not Maven's quiet level
        start();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String line = input.nextLine();
            try {
                command(line);
            } catch (RuntimeException e) {
                System.out.println("Cannot use: " + line);
            }
            List<String> drawn = frame();
            System.out.println("> " + line + " | screen: " + (CLIENT.field_1755 == null ? "none" : CLIENT.field_1755.title()));
            drawn.forEach(System.out::println);
        }
    }

    public static void start() throws Exception {
        CLIENT.method_1507(new class_437("title screen", null));
        try (var reader = new InputStreamReader(GameHost.class.getResourceAsStream("/fabric.mod.json"))) {
            var modJson = JsonParser.parseReader(reader).getAsJsonObject();
            // Each entry is taken as a class name with a public no-argument constructor; Fabric
            // Loader also accepts Class::member entries, which fail here.
            for (var entrypoint : modJson.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                var initializer = Class.forName(entrypoint.getAsString()).getConstructor().newInstance();
                ((ClientModInitializer) initializer).onInitializeClient();
            }
        }
    }

    public static void command(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "join" -> {
                CLIENT.field_1724 = new class_310.Player();
                CLIENT.method_1507(null);
            }
            case "health" -> CLIENT.field_1724.health = Float.parseFloat(words[1]);
            case "effect" -> {
                var effect = Arrays.stream(class_1294.values())
                        .filter(candidate -> candidate.id.equals(words[1])).findFirst().orElseThrow();
                if (!CLIENT.field_1724.effects.remove(effect)) CLIENT.field_1724.effects.add(effect);
            }
            case "press" -> KeyBindingHelper.REGISTERED.forEach(binding ->
                    binding.press(Character.toUpperCase(words[1].charAt(0))));
            case "close" -> CLIENT.method_1507(CLIENT.field_1755.parent());
            default -> throw new IllegalArgumentException(words[0]);
        }
    }

    public static List<String> frame() {
        CLIENT.runTasks();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT);
        class_332 frame = new class_332(320, 240);
        HudRenderCallback.EVENT.invoker().onHudRender(frame, new class_9779());
        return frame.drawn;
    }
}
