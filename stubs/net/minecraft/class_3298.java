// Stand-in for Minecraft's resource.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public record class_3298(URL url) {
    /**
     * Reads straight from the URL, unlike Minecraft's Resource, which opens through its pack's
     * input supplier.
     */
    public InputStream method_14482() throws IOException {
        return url.openStream();
    }
}
