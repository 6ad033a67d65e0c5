/*
 * Checks the two ThemeColors singletons. The dark theme's pickPrimary and pickSecondary give DARK
 * and SECONDARY when enabled and DISABLED when not. The light theme has the dark theme's primary
 * and secondary swapped, and gives ColorValue.DEFAULT from pickPrimary(false) and
 * pickSecondary(true).
 */
package app.ui.compose2

import app.ui.graphics.ColorValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ThemeColorsTest {

    @Test
    fun darkThemePicksDisabledTokenWhenNotEnabled() {
        val dark = ThemeColors.DarkColors.INSTANCE
        assertEquals(ColorTokens.DARK, dark.pickPrimary(true))
        assertEquals(ColorTokens.SECONDARY, dark.pickSecondary(true))
        assertEquals(ColorTokens.DISABLED, dark.pickPrimary(false))
        assertEquals(ColorTokens.DISABLED, dark.pickSecondary(false))
        assertNotEquals(dark.pickPrimary(true), dark.pickPrimary(false))
    }

    @Test
    fun lightThemeSwapsPrimaryAndSecondaryAndKeepsDefaultPicks() {
        val light = ThemeColors.LightColors.INSTANCE
        assertEquals(ThemeColors.DarkColors.INSTANCE.secondary, light.primary)
        assertEquals(ThemeColors.DarkColors.INSTANCE.primary, light.secondary)
        assertEquals(ColorValue.DEFAULT, light.pickPrimary(false))
        assertEquals(ColorValue.DEFAULT, light.pickSecondary(true))
    }
}
