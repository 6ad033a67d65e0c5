package app.support2

import android.os.Looper
import app.state2.AppState
import app.store.LocalStateViewModel
import app.store.middleware.StoreEffect
import app.support.model.ShakeToReportUiState
import com.lanbetor.app.main.AppStartRunner
import notifications.NotificationsAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.reduxkotlin.Store
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicInteger

/**
 * The support and enable-notifications jobs, dispatched in the started app as their screens
 * dispatch them; each check waits for the app state (the effects run on the background dispatcher).
 */
@RunWith(AppStartRunner::class)
class SupportSlicesTest {

    private val koin = GlobalContext.get()
    private val store = koin.get<Store<AppState>>()

    private fun <T> await(expected: T, read: () -> T) {
        val end = System.currentTimeMillis() + 5000
        while (read() != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(expected, read())
    }

    /** Typing into the shake-to-report form and accepting the terms reach the support state and enable Send. */
    @Test
    fun shakeToReportFormKeepsInputAndTerms() {
        @Suppress("UNCHECKED_CAST")
        val form = koin.get<LocalStateViewModel<*>>(named("shake-to-report")) as LocalStateViewModel<ShakeToReportUiState>
        form.dispatch(SupportEvent.OnInputChanged("The app froze on send"))
        await("The app froze on send") { store.getState().supportState.shakeToReportState.inputText }
        assertEquals(false, form.stateFlow.value.isSendEnabled)
        form.dispatch(SupportEvent.OnTermsChanged(true))
        await(true) { store.getState().supportState.shakeToReportState.termsAccepted }
        await(true) { form.stateFlow.value.isSendEnabled }
        form.dispatch(SupportEvent.OnInputChanged(""))
        await(false) { form.stateFlow.value.isSendEnabled }
    }

    /** Proceeding from the enable-notifications screen runs the callback the screen was shown with. */
    @Test
    fun proceedRunsTheCallbackTheScreenWasShownWith() {
        val calls = AtomicInteger()
        store.dispatch(NotificationsAction.ShowEnableNotificationsScreen { calls.incrementAndGet(); StoreEffect.NoEffect })
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        val before = calls.get()
        store.dispatch(NotificationsAction.Proceed)
        await(before + 1) { calls.get() }
    }
}
