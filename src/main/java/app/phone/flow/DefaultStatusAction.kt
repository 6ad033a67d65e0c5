/*
 * Supplies the intro navigation action, the same target as DefaultCodeAction.
 */
package app.phone.flow

import app.backup.flow.NavigationAction

internal val DefaultStatusAction: () -> NavigationAction = { NavigationAction.GoToIntro }
