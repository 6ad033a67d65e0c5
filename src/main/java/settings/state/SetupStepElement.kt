/*
 * One setup step with its text, completed flag, icon resource and IconColors, identified by a
 * SetupElementId.
 */
package settings.state

import app.settings2.SetupElementId
import app.ui.components2.IconColors

data class SetupStepElement(
    val title: String,
    val subtitle: String,
    val completed: Boolean,
    val iconResource: Int,
    val iconColors: IconColors,
    val stepId: SetupElementId,
)
