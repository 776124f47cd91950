// Stand-in for Minecraft's texture backed by an image; the renderer is not rebuilt.
package net.minecraft;

public class class_1043 {
    /**
     * The image and the sizes are ignored.
     */
    public class_1043(class_1011 image) {
    }

    public class_1043(int width, int height, boolean clear) {
    }
}
