package keypad

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple.RippleAlpha
import theme.KeyRippleColor

/** Keypad keys ripple in the key colour, a little stronger than the default when pressed. */
@OptIn(ExperimentalMaterialApi::class)
val KeypadRippleConfiguration = RippleConfiguration(
    color = KeyRippleColor,
    rippleAlpha = RippleAlpha(
        draggedAlpha = 0.16f,
        focusedAlpha = 0.12f,
        hoveredAlpha = 0.08f,
        pressedAlpha = 0.24f,
    ),
)
