// Stand-in for Minecraft's math helper.
package net.minecraft;

public final class class_3532 {
    public static float method_15374(float value) {
        // Exact here; Minecraft's helper uses a lookup table.
        return (float) Math.sin(value);
    }
}
