package app.settings

import androidx.compose.runtime.Composable
import settings.sectionTitle

// The settings headline and section titles as the resources screen calls them.

/** The screen's title with a back arrow; the arrow runs [onRetry], the screen's leave action. */
@Composable
fun headline(text: String, onRetry: () -> Unit) = settings.headline(onClick = onRetry, title = text)

/** A section's title above its cards. */
@Composable
fun footerText(text: String) = sectionTitle(title = text)
