/*
 * Holds the colour set of a round tinted icon: the glyph, the circle behind it and the glow under
 * it, where the glow takes the glyph colour unless one is given. Presets live in the nested
 * objects and in the companion, which builds most of them from private pairs of a strong hue and
 * its pale circle tint, so several names share one pair. Equal colours make equal presets, since
 * this is a data class.
 */
package app.ui.components2

import androidx.compose.ui.graphics.Color

/**
 * Colours of a round tinted icon (see TintedIcon): the glyph, the circle behind it and the glow
 * under it. The presets are named by what the icon stands for.
 */
data class IconColors(
    val iconColor: Color,
    val backgroundColor: Color,
    val shadowColor: Color = iconColor,
) {

    /** Presets kept by the screens that pick a preset by name. */
    object Preset {
        /**
         * No shadow is given, so the glow takes the glyph colour.
         */
        val primary = IconColors(Color(0xFFFFFFFF), Color(0xFF181A1F))
        /**
         * Unlike primary, the glow is set apart from the glyph colour.
         */
        val dark = IconColors(Color(0xFFFFFFFF), Color(0xFF2B2E35), Color(0xFF000000))
    }

    /** Tints picked by role. */
    object Tint {
        /**
         * This getter returns the companion's Primary on every read, so it is that same instance
         * and not Preset.primary.
         */
        val Primary get() = IconColors.Primary
    }

    object Lock {
        val colors = IconColors(Color(0xFF5C6370), Color(0xFFEBEDF0))
    }

    object Logo {
        val colors = IconColors(Color(0xFFFF0420), Color(0xFFFFFFFF))
    }

    /**
     * The private colours come in pairs: the strong hue tints the glyph and its pale partner fills
     * the circle.
     */
    companion object {
        private val Blue = Color(0xFF2F6BFF)
        private val BlueBg = Color(0xFFE6EEFF)
        private val Green = Color(0xFF1E9E57)
        private val GreenBg = Color(0xFFE2F5EA)
        private val Red = Color(0xFFD7352B)
        private val RedBg = Color(0xFFFCE8E6)
        private val Amber = Color(0xFFB86E00)
        private val AmberBg = Color(0xFFFFF3DC)
        private val Purple = Color(0xFF7B4DDB)
        private val PurpleBg = Color(0xFFEFE8FC)
        private val Teal = Color(0xFF0F8C8C)
        private val TealBg = Color(0xFFDDF3F3)
        private val Ink = Color(0xFF181A1F)
        private val Grey = Color(0xFF8B919C)
        private val GreyBg = Color(0xFFF4F5F7)

        val Default = IconColors(Ink, GreyBg)
        /**
         * Default and default would both compile to a getDefault getter on the JVM, so this one is
         * renamed to avoid the clash.
         */
        @get:JvmName("getDefaultPreset") val default get() = Default
        val Primary = IconColors(Blue, BlueBg)
        val Secondary = IconColors(Green, GreenBg)
        val Tertiary = IconColors(Purple, PurpleBg)
        val Quaternary = IconColors(Teal, TealBg)
        val Neutral = IconColors(Grey, GreyBg)
        /**
         * Same pair as Neutral, but the transparent shadow turns the glow off; Standard does the
         * same with Default's pair.
         */
        val Muted = IconColors(Grey, GreyBg, Color.Transparent)
        /**
         * Reverses the usual pairing: the glyph sits on a solid Blue circle, and its glow takes
         * the glyph colour.
         */
        val Accent = IconColors(Color(0xFFFFFFFF), Blue)
        val Brand = IconColors(Color(0xFFFFFFFF), Ink)
        val Standard = IconColors(Ink, GreyBg, Color.Transparent)
        val Warning = IconColors(Amber, AmberBg)
        val Destructive = IconColors(Red, RedBg)
        val Success = IconColors(Green, GreenBg)

        // Settings sections.
        val Account = IconColors(Blue, BlueBg)
        /**
         * Section presets reuse the role pairs, so Notifications equals Warning by value while
         * being a separate instance.
         */
        val Notifications = IconColors(Amber, AmberBg)
        val Security = IconColors(Green, GreenBg)
        val Support = IconColors(Purple, PurpleBg)
        val Orb = IconColors(Ink, GreyBg)
        val Developer = IconColors(Teal, TealBg)

        // Setup steps.
        val BackupColors = IconColors(Blue, BlueBg)
        /**
         * Setup step presets follow the same pairs, so VerifyColors equals Default and Orb.
         */
        val VerifyColors = IconColors(Ink, GreyBg)
        val NotificationsColors = IconColors(Amber, AmberBg)
        val PhoneNumberColors = IconColors(Green, GreenBg)
    }
}
