package extensions

import androidx.compose.ui.Modifier

/** Chains [ifTrue] onto this modifier when [condition] holds, [ifFalse] otherwise. */
fun Modifier.applyIfElse(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
    ifFalse: Modifier.() -> Modifier,
): Modifier = if (condition) ifTrue() else ifFalse()
