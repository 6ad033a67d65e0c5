package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import app.systembar.lightContentTransform
import app.systembar.rememberSystemBarsController
import app.ui.compose2.ColorTokens

@Composable
fun reportColorState(color: Color, darkIcons: Boolean) {
	val systemBarsController = rememberSystemBarsController()
	// This runs after every successful composition, so the status bar always shows the latest
	// color and darkIcons.
	SideEffect {
			systemBarsController.setStatusBarColor(
				color = color,
				darkIcons = darkIcons,
				transform = lightContentTransform
			)
	}
}

@Composable
fun applyTintOff(color: Color = Color.g) {
	val systemBarsController = rememberSystemBarsController()
	SideEffect {
		// darkIcons = false asks for light icons. applyTintOn below asks for dark ones.
		systemBarsController.setStatusBarColor(color = color, darkIcons = false)
	}
}

@Composable
fun applyTintOn(color: Color = ColorTokens.lightBackground) {
	val systemBarsController = rememberSystemBarsController()
	SideEffect {
		systemBarsController.setStatusBarColor(color = color, darkIcons = true)
	}
}
