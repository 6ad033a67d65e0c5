package verification

import app.functional.Either
import app.state2.AppState
import app.store.middleware.StoreEffect
import app.ui.state2.PreCheckOnlyVerification
import app.ui.state2.VerificationState
import app.verification4.Verdict
import app.verification7.ErrorStateFactory
import app.verification7.SessionStateFactory
import com.lanbetor.app.main.AppStartRunner
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.common.Epoch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store

/**
 * An in-app World ID verification run in the started app's store: the claim's flow start and the
 * verification handlers' results reach verificationWorldIdState.
 */
@RunWith(AppStartRunner::class)
class VerificationWorldIdSliceTest {

    private val store = GlobalContext.get().get<Store<AppState>>()
    private val slice get() = store.getState().verificationWorldIdState

    @Test
    fun inAppVerificationStartAndResultsChangeTheSlice() {
        // The rewards claim starts a pre-check-only verification.
        store.dispatch(VerificationState.PreCheckOnlyVerification({ Either.Right(Unit) }, { StoreEffect.NoEffect }))
        val flow = slice.flowType as FlowType.InternalAction
        assertEquals(FlowType.ExitStrategy.ExitAfterPreCheck, flow.exitStrategy)
        assertNull(flow.externalNullifierToVerify)
        assertEquals(ViewState.InAppVerification.VerificationState.Ready, (slice.viewState as ViewState.InAppVerification).verificationState)

        store.dispatch(VerificationEvent.Start)
        assertEquals(ViewState.InAppVerification.VerificationState.Verifying, (slice.viewState as ViewState.InAppVerification).verificationState)

        // A failed pre-check is kept on the flow.
        store.dispatch(ErrorStateFactory(AppError.NoActiveWallet)())
        assertEquals(AppError.NoActiveWallet, (slice.flowType as FlowType.InternalAction).appError)

        // A user still in the delay period sees the not-ready view.
        store.dispatch(SessionStateFactory(Verdict.InDelayedPeriod(Epoch(60L), Epoch(3600L)))())
        assertEquals(ViewState.WorldIdNotReadyUntil(Epoch(60L), Epoch(3600L)), slice.viewState)

        // A native flow's result while the in-app flow runs leaves the slice as it is.
        val before = slice
        store.dispatch(VerificationEvent.UpdateRedirectUri("app://back"))
        assertSame(before, slice)
    }
}
