/*
 * Three composables set the status bar color and icon tone through the system bars controller,
 * each from a SideEffect so the call reruns with the current arguments after every successful
 * recomposition.
 */
package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import app.systembar.lightContentTransform
import com.google.accompanist.systemuicontroller.rememberSystemUiController as rememberSystemBarsController
import app.ui.compose2.ColorTokens

@Composable
fun reportColorState(color: Color = ColorTokens.lightBackground, darkIcons: Boolean = true) {
	val systemBarsController = rememberSystemBarsController()
	SideEffect {
			// lightContentTransform is passed so the controller can adjust the color when the
			// device cannot draw the requested dark icons.
			systemBarsController.setStatusBarColor(
				color = color,
				darkIcons = darkIcons,
				transformColorForLightContent = lightContentTransform
			)
	}
}

@Composable
fun applyTintOff(color: Color = Color.Black) {
	val systemBarsController = rememberSystemBarsController()
	SideEffect {
		// Icons are always light here, whatever color is given.
		systemBarsController.setStatusBarColor(color = color, darkIcons = false)
	}
}

@Composable
fun applyTintOn(color: Color = ColorTokens.lightBackground) {
	val systemBarsController = rememberSystemBarsController()
	SideEffect {
		// Icons are always dark here; with no transform argument, the controller's own default
		// applies where dark icons are unsupported.
		systemBarsController.setStatusBarColor(color = color, darkIcons = true)
	}
}
