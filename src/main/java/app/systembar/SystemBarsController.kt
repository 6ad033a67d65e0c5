package app.systembar

import android.app.Activity
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat

class SystemBarsController(
    private val view: View,
) : ProgressState {

    /**
     * Unwraps the context chain to the hosting Activity. If the view is not hosted in one, the
     * window stays null and no bar colors are set.
     */
    private val window = run {
        var currentContext = view.context
        while (currentContext is ContextWrapper) {
            if (currentContext is Activity) return@run currentContext.window
            currentContext = currentContext.baseContext
        }
        return@run null
    }

    /**
     * From Android R the controller comes from the view. Below R it is built from the Activity
     * window and is null when there is no Activity.
     */
    private val windowInsetsController = run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.getWindowInsetsController(view)
        } else {
            var currentContext = view.context
            while (currentContext is ContextWrapper) {
                if (currentContext is Activity) {
                    return@run currentContext.window?.let {
                        WindowInsetsControllerCompat(it, view)
                    }
                }
                currentContext = currentContext.baseContext
            }
            null
        }
    }

    /**
     * Sets the original color of the status bar (not the actual color; the color before being transformed for light content).
     */
    override fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        // Icon appearance is requested before the color is chosen, so the check below can see
        // whether the request took effect.
        windowInsetsController?.let { it.isAppearanceLightStatusBars = darkIcons }

        var colorToApply = color
        window?.run {
            // A missing controller also counts as not applied, because a null result is not true.
            if (darkIcons && windowInsetsController?.let { it.isAppearanceLightStatusBars } != true) {
                // Dark icons could not be applied, so the color itself is adjusted instead
                colorToApply = transformColorForLightContent(colorToApply)
            }
            statusBarColor = colorToApply.toArgb()
        }
    }

    /**
     * Both bars get the same color, icon choice and transform.
     */
    override fun setSystemBarsColor(
        color: Color,
        darkIcons: Boolean,
        isNavigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        setStatusBarColor(color, darkIcons, transformColorForLightContent)
        setNavigationBarColor(
            color = color,
            darkIcons = darkIcons,
            isNavigationBarContrastEnforced = isNavigationBarContrastEnforced,
            transformColorForLightContent = transformColorForLightContent,
        )
    }

    /**
     * Sets the original color of the navigation bar (not the actual color; the color before being transformed for light content).
     */
    fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        isNavigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        windowInsetsController?.let { it.isAppearanceLightNavigationBars = darkIcons }
        // Navigation bar contrast enforcement exists only from Android Q, so it is skipped on
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window?.isNavigationBarContrastEnforced = isNavigationBarContrastEnforced
        }

        var colorToApply = color
        window?.run {
            // A missing controller also counts as not applied, because a null result is not true.
            if (darkIcons && windowInsetsController?.let { it.isAppearanceLightNavigationBars } != true) {
                // Dark icons could not be applied, so the color itself is adjusted instead
                colorToApply = transformColorForLightContent(colorToApply)
            }
            navigationBarColor = colorToApply.toArgb()
        }
    }
}
