/*
 * Lifecycle observer that dispatches WelcomeEvent.Back to the welcome store each time its owner
 * resumes. It ignores every other lifecycle event.
 */
package app.onboarding3

import accountrecovery.WelcomeEvent
import accountrecovery.WelcomeState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.state2.AppState
import app.store.BaseViewStore

internal class ViewModelResumeObserver(
    private val viewModel: BaseViewStore<WelcomeState, in AppState>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // This fires on every resume, including the first one after the owner starts.
            Lifecycle.Event.ON_RESUME -> viewModel.dispatch(WelcomeEvent.Back)
            else -> Unit
        }
    }
}
