/*
 * Turns the send flow's contacts-permission actions and permission results into follow-up actions;
 * every branch returns a StoreEffect and nothing else. Requests it dispatches carry the tag
 * "payment/contacts-permission". Only ReadContactsResult values bearing that tag are acted on, and
 * all other results fall through to no effect.
 */
package payment.contacts

import analytics3.Screen
import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.permissions2.PermissionAction
import app.send.state.PaymentState
import app.send.state.SendAction
import app.store.middleware.StoreEffect
import effects.Effects
import permission.PermissionResult.PermissionStatus
import permission.PermissionResult.PermissionType
import permission.PermissionResult.ReadContactsResult
import permission.PermissionStore

/**
 * permissionStore is read only in the ContactsPermissionGranted branch, where it chooses between
 * requesting READ_CONTACTS and going to the tutorial.
 */
class ContactsPermissionReducer(
    private val permissionStore: PermissionStore,
) : Reducer<PaymentState> {
    override fun reduce(
        state: PaymentState,
        action: Any,
    ): StoreEffect =
        when (action) {
            is SendAction.PermissionAction.ContactsPermissionDismissed ->
                Effects.dispatch { PermissionAction.CheckPermissions("payment/contacts-permission") }

            is SendAction.PermissionAction.ContactsPermissionGranted -> {
                if (permissionStore.isPermissionGranted(PermissionType.READ_CONTACTS)) {
                    Effects.dispatch {
                        PermissionAction.RequestPermission(
                            PermissionType.READ_CONTACTS,
                            "payment/contacts-permission",
                        )
                    }
                } else {
                    Effects.dispatch { NavigationAction.GoToTutorial }
                }
            }

            // This action starts nothing in this reducer.
            is SendAction.PermissionAction.ContactsSyncPermissionPrompt -> StoreEffect.NoEffect
            is PermissionAction.CheckPermissions, is PermissionAction.RequestPermission -> StoreEffect.NoEffect
            is SendAction.PermissionAction.ContactsPermissionDenied -> Effects.dispatch { SendAction.ContinueClicked }
            is SendAction.PermissionAction.ContactsPermissionRequested -> Effects.dispatch { SendAction.ContinueClicked }
            is PermissionAction.PermissionRequestResult -> {
                val permission = action.permission
                when {
                    // For example, a granted ReadContactsResult with tag
                    // payment/contacts-permission dispatches ContinueClicked. The same result with
                    // any other tag, or a result for another permission type, reaches else and
                    // gives NoEffect.
                    permission is ReadContactsResult &&
                        permission.isGranted &&
                        action.requestTag == "payment/contacts-permission" -> {
                        Effects.dispatch { SendAction.ContinueClicked }
                    }
                    permission is ReadContactsResult &&
                        permission.result == PermissionStatus.DENIED && action.requestTag == "payment/contacts-permission" -> {
                        StoreEffect.NoEffect
                    }
                    // A permanent denial leads to the tutorial, while a plain DENIED above gives
                    // no effect.
                    permission is ReadContactsResult &&
                        permission.result == PermissionStatus.PERMA_DENIED && action.requestTag == "payment/contacts-permission" -> {
                        Effects.dispatch { NavigationAction.GoToTutorial }
                    }
                    else -> StoreEffect.NoEffect
                }
            }
            // This branch compares with equals rather than a type check, and it dispatches the
            // Screen.SyncContacts value.
            SendAction.PermissionAction.ContactsPermissionPromptShown -> Effects.dispatch { Screen.SyncContacts }
            else -> StoreEffect.NoEffect
        }
}
