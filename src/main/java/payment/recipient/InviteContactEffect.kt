/*
 * Invoking it logs a debug line through the reducer's logger, then dispatches navigation to the
 * device SMS app with the given number and a localized invite message taken from the reducer's
 * strings.
 */
package payment.recipient

import app.backup.flow.NavigationAction
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.store.middleware.StoreEffect
import com.lanbetor.R
import effects.Effects

data class InviteContactEffect(
    val reducer: RecipientsReducer,
    val phoneNumber: String
) {
    suspend operator fun invoke(): StoreEffect.Action {
        reducer.logger.logDebug(LogFormatter.format(LogTag.PaymentTag, "Inviting contact to Acme"))

        return Effects.dispatch {
            NavigationAction.OpenNativeSmsApp(
                    phoneNumber,
                    reducer.strings.getString(R.string.P2P_Recipient_Selection_Invite_Contact_Message))
        }
    }
}
