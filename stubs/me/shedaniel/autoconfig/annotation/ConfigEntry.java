// Replacement for AutoConfig's annotations on config fields.
package me.shedaniel.autoconfig.annotation;

/**
 * Without runtime retention these cannot be read by reflection, unlike AutoConfig's.
 */
public final class ConfigEntry {
    public @interface BoundedDiscrete {
        long min();

        long max();
    }

    public @interface ColorPicker {
    }

    public static final class Gui {
        public @interface Tooltip {
            int count() default 1;
        }

        public @interface CollapsibleObject {
        }
    }
}
