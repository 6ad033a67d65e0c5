package app.di12

import account.AccountType
import accountrecovery.AccountPickerState
import accountrecovery.EnterOTPState
import accountrecovery.RecoveryAction
import accountrecovery.WelcomeEvent
import android.Manifest
import android.os.Looper
import app.cloudbackup.password.CloudBackupAction
import app.cloudbackup.password.CloudBackupState
import app.country.Country
import app.permissions2.PermissionAction
import app.state2.AppState
import app.store.middleware.StoreEffect
import app.ui.state3.UiText
import cloudbackup.flow.FlowType
import cloudbackup.flow.ResetBackupEvent
import cloudbackup.flow.StartCloudBackupFlow
import com.lanbetor.app.main.AppStartRunner
import com.lanbetor.app.main.MainActivity
import countrypicker2.CountryNameSelector
import countrypicker2.CountryNameSetter
import countrypicker2.CountryPickerEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permission.PermissionResult
import java.time.Duration
import arrow.optics.PLens

/**
 * The first jobs a user meets reach their AppState slices: the action a screen dispatches goes
 * through the slice's bloc reducer, and what it sends back is reduced into the slice by RootReducer.
 * Effects run on the background dispatcher, so each check waits for the slice.
 */
@RunWith(AppStartRunner::class)
class AccessSlicesTest {

    private val store = GlobalContext.get().get<Store<AppState>>()

    private fun <T> await(expected: T, read: () -> T) {
        val end = System.currentTimeMillis() + 5000
        while (read() != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(expected, read())
    }

    /**
     * Welcome and recovery: the consent checkbox, a requested OTP and the typed digits (a whole
     * code puts the OTP screen to Loading, a partial one back to Idle).
     */
    @Test
    fun welcomeConsentAndOtpEntryReachTheAppAccessState() {
        store.dispatch(WelcomeEvent.ConsentToggled(true))
        await(true) { store.getState().appAccessState.welcomeState.privacyAndUserTermsAccepted }

        store.dispatch(RecoveryAction.OtpAction.EnterOTP("encrypted-key", "+49 *** **42"))
        await("encrypted-key" to "+49 *** **42") {
            store.getState().appAccessState.enterOTPState.let { it.encryptedRecoveryKey to it.redactedPhoneNumber }
        }
        store.dispatch(RecoveryAction.OtpAction.OTPDigitChanged("123456"))
        await(EnterOTPState.ScreenStatus.Loading) { store.getState().appAccessState.enterOTPState.screenStatus }
        store.dispatch(RecoveryAction.OtpAction.OTPDigitChanged("12345"))
        await(EnterOTPState.ScreenStatus.Idle) { store.getState().appAccessState.enterOTPState.screenStatus }
    }

    /**
     * The account type picker gets its options (Google Drive first, iCloud listed); reloading the
     * accounts to recover (what continuing on the cloud restore screen sends once a cloud account
     * is chosen) fills the account picker: with no wallet on the device and no cloud backup
     * account, the picker learns there are none at all.
     */
    @Test
    fun accountTypeAndAccountPickersFill() {
        store.dispatch(RecoveryAction.AccountTypeAction.Loading)
        await(true) {
            store.getState().appAccessState.accountTypePickerState.accountTypes.map { it.accountType }
                .let { it.firstOrNull() == AccountType.GoogleDrive && AccountType.ICloud in it }
        }

        store.dispatch(RecoveryAction.AccountAction.Dismissed)
        await(AccountPickerState.NoAccountsAtAll(emptyList(), false)) { store.getState().appAccessState.accountPickerState }
    }

    /**
     * The backup password screen's confirm keeps the entered password, and the restore flow's
     * password reducer (CloudBackupMiddleware, reached through SessionReducer and RestoreFlowRouter)
     * marks the check as running.
     */
    @Test
    fun confirmedBackupPasswordStartsTheCheck() {
        store.dispatch(RecoveryAction.PasswordAction.PasswordConfirmed("backup-secret"))
        await("backup-secret" to true) {
            store.getState().appAccessState.restoreCloudBackupState.let { it.password to it.checkingPasswordInProgress }
        }
    }

    /**
     * A picker flow shows its title and the loaded countries, a search narrows them, and choosing
     * a country hands it to the flow's callback.
     */
    @Test
    fun countryPickerLoadsFiltersAndHandsTheChoiceToItsFlow() {
        val chosen = mutableListOf<Country>()
        val title = UiText.ResourceText(1)
        store.dispatch(
            CountryPickerEvent.StartFlow(title, PLens(CountryNameSelector, CountryNameSetter)) {
                chosen += it
                StoreEffect.NoEffect
            },
        )
        store.dispatch(CountryPickerEvent.Initial)
        await(true) { store.getState().countryPickerState.countries.size > 100 }
        assertEquals(title, store.getState().countryPickerState.title)

        store.dispatch(CountryPickerEvent.FilterCountries("Germany"))
        await(listOf("DE")) { store.getState().countryPickerState.countries.map { it.code } }

        val germany = store.getState().countryPickerState.countries.single()
        store.dispatch(CountryPickerEvent.CountrySelected(germany))
        await(listOf(germany)) { chosen.toList() }
    }

    /** A permission status check the activity answers is kept under its permission. */
    @Test
    fun checkedPermissionStatusReachesThePermissionState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().resume()
        try {
            store.dispatch(
                PermissionAction.CheckPermissionStatus(PermissionResult.PermissionType.CAMERA, "access-slices-test"),
            )
            await(PermissionResult.CameraResult(PermissionResult.PermissionStatus.GRANTED)) {
                store.getState().permissionState.camera
            }
            // The start's own check of every permission may report location (PERMA_DENIED); the
            // camera's grant must not land there.
            assertNotEquals(PermissionResult.PermissionStatus.GRANTED, store.getState().permissionState.geo.result)
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * A backup flow keeps its type and skip option, a matching password pair is validated into
     * Loading, and confirming reports success to the flow's callback.
     */
    @Test
    fun cloudBackupFlowValidatesAndReportsToItsCallback() {
        val events = mutableListOf<ResetBackupEvent>()
        store.dispatch(StartCloudBackupFlow(true, FlowType.Migration) {
            events += it
            StoreEffect.NoEffect
        })
        await(true to FlowType.Migration) { store.getState().cloudBackupState.let { it.skipEnabled to it.flowType } }

        store.dispatch(CloudBackupAction.PasswordChanged("secret-1", "secret-1"))
        await(CloudBackupState.BackupStatus.Unknown) { store.getState().cloudBackupState.status }

        store.dispatch(CloudBackupAction.Confirm)
        await(listOf(ResetBackupEvent.Dismissed)) { events.toList() }
        assertTrue(store.getState().cloudBackupState.skipEnabled)
    }
}
