/*
 * Supplies a navigation action that always leads to the invites destination.
 */
package app.phone.flow

import app.backup.flow.NavigationAction

internal val DefaultPhoneAction: () -> NavigationAction = { NavigationAction.GoToInvites }
