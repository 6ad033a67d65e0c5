/*
 * Holds three untyped selectors chosen by an integer kind: kind 0 wraps a picker state in Right
 * when local accounts are loaded and in Left otherwise, and kind 1 reads a web view URL.
 */
package accountrecovery

import app.functional.Either
import app.send.state.SearchState
import app.payment.event.WebViewData

class PickerSelectors(private val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(it: Any?): Any? {
    when (kind) {
      0 -> {
        val state = it as AccountPickerState
        return when {
          state is AccountPickerState.LocalAccountsLoaded -> Either.Right(state)
          else -> Either.Left(state)
        }
      }
      1 -> {
        val data = it as WebViewData
        return data.webViewUrl
      }
      else -> {
        val state = it as SearchState
        return state.input
      }
    }
  }

  companion object {
    val Accounts = PickerSelectors(0)
    val WebView = PickerSelectors(1)
    val Search = PickerSelectors(2)
  }
}
