package settings

import androidx.compose.runtime.Composable

/** The settings headline as the settings sub-screens call it: a title and a back arrow. */
@Composable
fun headline(title: String, onBack: () -> Unit) = headline(onClick = onBack, title = title)
