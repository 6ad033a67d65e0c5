package app.ui.compose2

import androidx.compose.ui.focus.FocusState

class BooleanCallbackLambda(private val onCheckedChange: (Boolean) -> Unit) : Function1<FocusState, Unit> {

    override fun invoke(it: FocusState) {
        // Only the value of it.isFocused is forwarded; the event object itself is not passed on.
        it.isFocused.let(onCheckedChange)
    }
}
