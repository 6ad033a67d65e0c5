/*
 * Bundles a label, enabled flag, and click and dismiss handlers so that invoking the object
 * renders ActionRow with them.
 */
package app.offramp2

import androidx.compose.runtime.Composable

class ActionButtonLambda(private val enabled: Boolean, private val onClick: () -> Unit, private val label: String, private val onDismiss: () -> Unit) {
	@Composable
	operator fun invoke() {
		ActionRow(label = label, onClick = onClick, onDismiss = onDismiss, enabled = enabled)
	}
}
