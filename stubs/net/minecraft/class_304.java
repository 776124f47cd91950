// Stand-in for Minecraft's key binding.
package net.minecraft;

public class class_304 {
    private final int keyCode;
    private int unpolledPresses;

    public class_304(String name, class_3675.class_307 type, int keyCode, String category) {
        // Only the key code is kept; the rest is ignored.
        this.keyCode = keyCode;
    }

    public void press(int pressedKeyCode) {
        if (pressedKeyCode == keyCode) unpolledPresses++;
    }

    public boolean method_1436() {
        if (unpolledPresses == 0) return false;
        unpolledPresses--;
        return true;
    }
}
