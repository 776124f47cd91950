// Stand-in for Minecraft's screen.
package net.minecraft;

/**
 * Records compare by value; Minecraft's screens compare by identity.
 */
public record class_437(String title, class_437 parent) {
}
