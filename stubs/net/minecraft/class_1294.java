// Stand-in for Minecraft's status effects.
package net.minecraft;

/**
 * Only three effects exist here, unlike Minecraft.
 */
public enum class_1294 {
    field_5918("fire_resistance"),
    field_5910("strength"),
    field_5904("speed");

    public final String id;

    class_1294(String id) {
        this.id = id;
    }
}
