/*
 * Holds three theme color values and lets a theme choose colors by enabled state. The base pick
 * methods ignore the flag and return ColorValue.DEFAULT, DarkColors overrides both, and
 * LightColors keeps the defaults. Each subclass has one shared INSTANCE.
 */
package app.ui.compose2;

import app.ui.graphics.ColorValue;

public abstract class ThemeColors {

    public final long primary;
    public final long secondary;
    public final long accent;

    public long pickPrimary(boolean enabled) {
        return ColorValue.DEFAULT;
    }

    public long pickSecondary(boolean enabled) {
        return ColorValue.DEFAULT;
    }


    public ThemeColors(long primary, long secondary, long accent) {
        this.primary = primary;
        this.secondary = secondary;
        this.accent = accent;
    }

    public static final class DarkColors extends ThemeColors {

        public static final DarkColors INSTANCE = new DarkColors();

        public DarkColors() {
            super(ColorTokens.DARK, ColorTokens.LIGHT, ColorTokens.ACCENT);
        }

        @Override
        public final long pickPrimary(boolean enabled) {
            if (enabled) {
                int i = ColorTokens.INIT_FLAG;
                // Enabled gives ColorTokens.DARK, the same token passed as primary; disabled gives
                // ColorTokens.DISABLED.
                return ColorTokens.DARK;
            }
            int i2 = ColorTokens.INIT_FLAG;
            return ColorTokens.DISABLED;
        }

        @Override
        public final long pickSecondary(boolean enabled) {
            // Enabled returns ColorTokens.SECONDARY, not the LIGHT token held in the secondary
            // field.
            return enabled ? ColorTokens.SECONDARY : ColorTokens.DISABLED;
        }
    }

    public static final class LightColors extends ThemeColors {

        public static final LightColors INSTANCE = new LightColors();

        public LightColors() {
            // Swaps DARK and LIGHT relative to DarkColors; with no overrides, both picks return
            // ColorValue.DEFAULT.
            super(ColorTokens.LIGHT, ColorTokens.DARK, ColorTokens.ACCENT);
        }
    }
}
