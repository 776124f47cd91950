// Stand-in for Minecraft's client, its texture and resource managers folded in; textures are not kept.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.EnumSet;
import java.util.Optional;
import java.util.Queue;
import java.util.Set;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    public Player field_1724;
    public class_437 field_1755;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        // Only swaps the field; the real client also closes the old screen and initialises the new
        // one.
        field_1755 = screen;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void runTasks() {
        while (!tasks.isEmpty()) tasks.poll().run();
    }

    public class_310 method_1531() {
        return this;
    }

    public void method_4616(class_2960 id, class_1043 texture) {
    }

    public class_310 method_1478() {
        return this;
    }

    public Optional<class_3298> method_14486(class_2960 id) {
        String name = "assets/" + id.namespace() + "/" + id.path();
        // Looks only on the classpath, where the real manager searches the loaded resource packs.
        return Optional.ofNullable(getClass().getClassLoader().getResource(name)).map(class_3298::new);
    }

    public static class Player {
        public float health = 20;
        public final Set<class_1294> effects = EnumSet.noneOf(class_1294.class);

        public float method_6032() {
            return health;
        }

        public boolean method_6059(class_1294 effect) {
            return effects.contains(effect);
        }
    }
}
