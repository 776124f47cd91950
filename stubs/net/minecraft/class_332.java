// Stand-in for Minecraft's draw context and matrix stack: records each quad where it lands.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class class_332 {
    private final int width;
    private final int height;
    private final Deque<float[]> savedMatrices = new ArrayDeque<>();
    private float[] matrix = {0, 0, 1, 1}; // translate x, y, then scale x, y
    private float[] shaderColor = {1, 1, 1};
    public final List<String> drawn = new ArrayList<>();

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public class_332 method_51448() {
        return this;
    }

    public void method_22903() {
        savedMatrices.push(matrix.clone());
    }

    public void method_22909() {
        matrix = savedMatrices.pop();
    }

    /**
     * The z value is ignored here and in scaling.
     */
    public void method_46416(float x, float y, float z) {
        matrix[0] += matrix[2] * x;
        matrix[1] += matrix[3] * y;
    }

    public void method_22905(float x, float y, float z) {
        matrix[2] *= x;
        matrix[3] *= y;
    }

    public void method_51422(float red, float green, float blue, float alpha) {
        // Alpha is dropped.
        shaderColor = new float[] {red, green, blue};
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        // Nothing is drawn: u, v and the texture size are ignored, and only the transformed
        // corner, size and colour are recorded.
        drawn.add(String.format("%s at %.1f,%.1f size %.1fx%.1f colour %.2f, %.2f, %.2f", texture,
                matrix[0] + matrix[2] * x, matrix[1] + matrix[3] * y, matrix[2] * width, matrix[3] * height,
                shaderColor[0], shaderColor[1], shaderColor[2]));
    }
}
