/*
 * Exposes two static content-card hooks for Java callers; onCardClick does nothing and
 * handleCardAction always reports false, whatever listener, card or action it is given.
 */
package app.braze.contentcards

import android.content.Context
import com.braze.models.cards.Card
import com.braze.ui.actions.IAction
import com.braze.ui.contentcards.listeners.IContentCardsActionListener

object ContentCardActions {

  @JvmStatic
  fun onCardClick(
    listener: IContentCardsActionListener?,
    context: Context,
    card: Card
  ) {
  }

  @JvmStatic
  fun handleCardAction(
    listener: IContentCardsActionListener?,
    context: Context,
    card: Card,
    action: IAction?
  ): Boolean {
    return false
  }
}
