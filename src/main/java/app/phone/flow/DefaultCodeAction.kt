/*
 * Supplies a navigation action that always leads to the intro.
 */
package app.phone.flow

import app.backup.flow.NavigationAction

internal val DefaultCodeAction: () -> NavigationAction = { NavigationAction.GoToIntro }
