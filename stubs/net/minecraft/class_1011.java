// Stand-in for Minecraft's native image: only checks that the data is an image.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class class_1011 {
    public static class_1011 method_4309(InputStream stream) throws IOException {
        if (ImageIO.read(stream) == null) throw new IOException("Not an image");
        // The pixels are dropped; the real image keeps them.
        return new class_1011();
    }
}
