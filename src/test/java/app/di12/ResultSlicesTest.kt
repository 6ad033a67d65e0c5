/*
 * Takes the started app's Store<AppState> from Koin's global context, dispatches results as
 * handlers and effects would, and reads the slices they land in. Most checks read the state
 * straight after dispatch, so they rely on those reductions being applied during dispatch. Only
 * the reserve callback, which runs as an effect, is waited for with awaitTrue. assertSame checks
 * show that a slice holds the very object that was dispatched.
 */
package app.di12

import android.os.Looper
import app.backup.flow.NavigationAction
import app.contract.Contract
import app.contract.DorbeFenLegalContract
import app.country.Country
import app.grant.state.GrantsAction
import app.grant.state.LanbetorGrantState
import app.legal3.LegalScreenAction
import app.orb.verification.DataCustody
import app.orb.verification.OrbVerificationState
import app.orb.verification.OrbVerificationValue
import app.orb.verification.PrivacyEvent
import app.orb.verification.PrivacyRequirement
import app.orb.verification.ScreenEvent
import app.signature2.GrantStatus
import app.signature2.Option
import app.signature2.Reward
import app.state2.AppState
import app.store.middleware.StoreEffect
import app.verification.VerificationSessionManager
import app.verification4.VerificationStatus
import app.worldtab.OrbsInCountry
import app.worldtab.WorldIdTabAction
import charts.ChartType
import claiming.ClaimCommand
import claiming.Reserve
import com.lanbetor.app.main.AppStartRunner
import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.domain.model.crypto.EtherAddress
import garrevel.GarreVelAction
import java.util.concurrent.atomic.AtomicBoolean
import legal.virtual.FlowData
import legal.virtual.InitDorbeFenLegalPage
import legal.virtual.LegalContractLoaded
import legal.virtual.LegalFlowType
import metrics.model.MetricItem
import metrics.model.MetricsData
import metrics.state.MetricsState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store
import org.robolectric.Shadows.shadowOf

/**
 * The results that handlers and effects send back reach their AppState slices in the started
 * app's store (RootReducer), as the screens and reducers dispatch them.
 */
@RunWith(AppStartRunner::class)
class ResultSlicesTest {

    private val store = GlobalContext.get().get<Store<AppState>>()
    /**
     * A getter, so every read returns the store's current state.
     */
    private val state get() = store.getState()

    /**
     * Polls every 20 ms for up to 5000 ms, idling the main looper each round so posted work can
     * run.
     */
    private fun awaitTrue(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checks once more, so a timeout fails the test.
        assertTrue(check())
    }

    /** An orb verification run: the screen loads, consents and custody are given, a session fails, and leaving starts over. */
    @Test
    fun orbVerificationStepsChangeTheOrbVerificationSlice() {
        store.dispatch(ScreenEvent.LoadOrbVerificationScreen(ignoreInitialState = false))
        // Loading the screen fills the slice with three privacy requirements.
        assertEquals(3, state.orbVerificationState.privacyRequirements.size)

        // Id 2 is the second requirement, at index 1 in the check below.
        store.dispatch(PrivacyEvent.OnRequirementAcknowledgeStatusChanged(privacyRequirementId = 2, isAccepted = true))
        store.dispatch(PrivacyEvent.DataCustodySelected("orb_data_custody_accepted"))
        store.dispatch(ScreenEvent.SwitchScreen(OrbVerificationValue.ScanQr))
        with(state.orbVerificationState) {
            assertEquals(PrivacyRequirement.DataConsent(2, false, true), privacyRequirements[1])
            assertEquals(DataCustody.Accepted, dataCustody)
            assertEquals(OrbVerificationValue.ScanQr, currentStep)
        }

        // An Expired session status turns into Verify.Error(UniqueFailed).
        store.dispatch(VerificationSessionManager.VerificationSessionFailed(VerificationStatus.Expired))
        assertEquals(
            OrbVerificationValue.Verify.Error(OrbVerificationValue.ErrorReason.UniqueFailed),
            state.orbVerificationState.currentStep,
        )

        // GoToRegion puts the slice back to its initial value.
        store.dispatch(NavigationAction.GoToRegion)
        assertEquals(OrbVerificationState.INITIAL, state.orbVerificationState)
    }

    /**
     * The reservation screen's loaded data and its submission change the grant slice; a reserve
     * command's callbacks are kept in the claiming slice, where the claiming reducer starts them.
     */
    @Test
    fun grantResultsChangeTheGrantAndClaimingSlices() {
        val grant = grant("g-1")
        val other = grant("g-2")
        // Loading the reservation info sets the reserve flow, selects the current grant as idle
        // and clears the loading flag.
        store.dispatch(
            GrantsAction.ReservationInfoLoaded(
                currentGrant = grant,
                currentGrantSignature = Option.None,
                allGrants = listOf(grant, other),
                grantSignatures = emptyList(),
                userAddress = EtherAddress.emptyValue,
                selectedDate = Epoch(1_700_000_000L),
                isUserVerified = true,
                createdAt = Epoch(1_600_000_000L),
                legalConsentRequired = true,
            )
        )
        // with reads state once, so these checks all see the same snapshot.
        with(state.lanbetorGrantState) {
            assertSame(LanbetorGrantState.FlowType.FlowTypeReserve, flowType)
            assertEquals(LanbetorGrantState.SelectedGrant(grant, LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusIdle), selectedGrant)
            assertEquals(Epoch(1_700_000_000L), selectedDate)
            assertTrue(isUserVerified && legalConsentRequired)
            assertFalse(isUserDataLoading)
        }

        store.dispatch(GrantsAction.ReservationSubmitted(grant.grantId))
        with(state.lanbetorGrantState) {
            assertSame(LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusCompleted, selectedGrant.actionStatus)
            // Only the submitted grant becomes IN_PROGRESS; the other grant and the list order
            // stay as they were.
            assertEquals(listOf(grant.copy(status = GrantStatus.IN_PROGRESS), other), allGrants)
        }

        val started = AtomicBoolean()
        // onStart only raises a flag, so the test can see that it ran.
        val callback = Reserve(onStart = { started.set(true); StoreEffect.NoEffect })
        store.dispatch(ClaimCommand.ReserveGrant(callback))
        // The slice keeps the dispatched callback object itself.
        assertSame(callback, state.lanbetorClaimingState.reserveGrantCallback)
        // onStart is started by the claiming reducer as an effect, not during dispatch, so the
        // test waits for it.
        awaitTrue { started.get() }
    }

    /** Loaded metrics and the tab's data reach the metrics, World ID tab slices. */
    @Test
    fun worldIdResultsChangeTheMetricsAndTabSlices() {
        // One network stats item and three empty lists.
        val metrics = MetricsData(
            listOf(MetricItem(ChartType.NetworkStats, "Users", "1,000", Country.EMPTY, null, 0L)),
            emptyList(), emptyList(), emptyList(),
        )
        // Both actions are dispatched before either slice is read; the same metrics object must
        // reach the metrics slice and the World ID tab slice.
        store.dispatch(MetricsState.MetricsLoaded(isUserVerified = true, date = Epoch(1L), metricsData = metrics))
        store.dispatch(WorldIdTabAction.DataLoaded(isVerified = true, orbsInCountry = OrbsInCountry.UnknownOrbsInCountry))
        with(state.lanbetorMetricsState) {
            assertSame(metrics, this.metrics)
            assertTrue(isUserVerified)
            assertFalse(isUserDataLoading)
        }
        with(state.worldIdTabState) {
            assertSame(metrics, this.metrics)
            assertTrue(isUserVerified)
            assertSame(OrbsInCountry.UnknownOrbsInCountry, orbsInCountry)
            // Neither of the tab's loading flags may remain set.
            assertFalse(isLoading || isLoadingMetrics)
        }
    }

    /** The legal screens' and the VPN notice's inputs from their flows reach their slices. */
    @Test
    fun legalAndVpnResultsChangeTheirSlices() {
        // A fixed lambda, so assertSame can check that the slice holds this exact callback.
        val onContinue = { StoreEffect.NoEffect }
        store.dispatch(LegalScreenAction.ShowLanbetorTradingLegalScreen(isSkippable = true, onContinueCallback = onContinue))
        with(state.lanbetorTradingLegalState) {
            assertTrue(shouldShowSkip)
            assertSame(onContinue, onContinueCallback)
        }

        val flowData = FlowData("group-1", "Terms", LegalFlowType.Withdraw, emptyList())
        // An empty contract with only its name changed.
        val contract = DorbeFenLegalContract(Contract.EMPTY.copy(name = "Withdraw terms"))
        store.dispatch(InitDorbeFenLegalPage(flowData) { StoreEffect.NoEffect })
        store.dispatch(LegalContractLoaded(contract))
        with(state.dorbeFenLegalState) {
            assertSame(flowData, this.flowData)
            assertSame(contract, legalContract)
            assertFalse(isContractLoading)
        }

        // An empty Composite, used only to check that the slice holds this exact object.
        val retry = StoreEffect.Composite(emptyList())
        store.dispatch(GarreVelAction.ShowGarreVel(retry))
        assertSame(retry, state.vpnState.retryAction)
    }

    /**
     * The two grants differ only in their id.
     */
    private fun grant(id: String) = Reward.Grant2(
        Reward.Grant2.GrantType.STANDARD, id, 0L, 0L, GrantStatus.READY_TO_CLAIM, 0, 0,
        Reward.Limit.Unlimited, 0, "1", Reward.ClaimableTransaction.EMPTY,
    )
}
