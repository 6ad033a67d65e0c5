/*
 * Copies the given text through the handler's TextCopier, then dispatches a ShowMessage. The
 * message is the Activity_Details_Toast_Copied string formatted with copiedLabel, so the toast
 * names which detail was copied.
 */
package app.activity2

import app.backup.flow.NavigationAction
import effects.Effects
import app.store.middleware.StoreEffect
import com.lanbetor.R

class CopyToClipboardEffect(
    private val handler: DetailsActionHandler,
    private val text: String,
    private val copiedLabel: String,
) {
    suspend fun execute(): StoreEffect {
        handler.saveToClipboard.copy(text)
        return Effects.dispatch {
            NavigationAction.ShowMessage(
                handler.getString.formatString(R.string.Activity_Details_Toast_Copied, copiedLabel),
            )
        }
    }
}
