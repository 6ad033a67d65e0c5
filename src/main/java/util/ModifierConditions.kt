package util

import androidx.compose.ui.Modifier

/** This modifier with [ifTrue] applied when [condition] holds, else with [ifFalse] applied. */
fun Modifier.applyIfElse(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
    ifFalse: Modifier.() -> Modifier,
): Modifier = if (condition) ifTrue() else ifFalse()
