package app.settings2

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.settings2.privacy.PrivacySubsectionElementId
import app.state2.AppState
import com.lanbetor.app.main.AppStartRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store
import org.robolectric.Shadows.shadowOf
import privacy.PrivacySettingsMapper
import settings.AuthSettings
import settings.SettingsRepository
import settings.state.PrivacySubsectionId
import settings.state.SettingsElement

/**
 * The settings jobs that run on the device alone, dispatched to the started app's store as the
 * settings, developer and privacy settings screens dispatch them; their effects run on the background
 * dispatcher, so each check waits for the stored value, and for what the results put into
 * AppState.settingsState, which the settings screens show.
 */
@RunWith(AppStartRunner::class)
class LocalSettingsTest {

    private val koin = GlobalContext.get()
    private val store = koin.get<Store<AppState>>()
    private val settings = koin.get<SettingsRepository>()

    private fun <T> awaitStored(expected: T, read: () -> T) {
        val end = System.currentTimeMillis() + 5000
        while (read() != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(expected, read())
    }

    /** An http(s) URL with a host is stored; one without a scheme or host is not; clearing stores "". */
    @Test
    fun developerUrlIsStoredOnlyWhenValidAndClearedAgain() {
        store.dispatch(SettingsAction.ChangeUrl("https://dev.example.org/api"))
        awaitStored("https://dev.example.org/api") { settings.getDeveloperUrl() }
        store.dispatch(SettingsAction.ChangeUrl("dev.example.org"))
        store.dispatch(SettingsAction.ChangeUrl("https://"))
        Thread.sleep(300)
        awaitStored("https://dev.example.org/api") { settings.getDeveloperUrl() }
        store.dispatch(SettingsAction.Start)
        awaitStored("") { settings.getDeveloperUrl() }
    }

    /** The P2P virtual country the developer settings set is stored, and the screen's state shows it. */
    @Test
    fun virtualCountryIsStoredAndShown() {
        store.dispatch(SettingsAction.UpdateUrl("AR"))
        awaitStored("AR") { settings.getVirtualCountry() }
        awaitStored("AR") { store.getState().settingsState.developerState.p2pCountry }
    }

    /**
     * The "require authentication to open" row stores the flipped flag and keeps "enabled"; the
     * settings state and the privacy screen's row take it, so the next toggle flips it back.
     */
    @Test
    fun requireToOpenToggleStoresTheFlippedFlagAndShowsIt() {
        val click = SettingsEvent.OnPrivacySubsectionElementClicked(PrivacySubsectionElementId.ContactFriendsToggle, "")
        val mapper = koin.get<PrivacySettingsMapper>()
        val row = {
            mapper.createOption(store.getState().settingsState, PrivacySubsectionId.REQUIRE_TO_OPEN) as SettingsElement.ToggleData
        }
        store.dispatch(click)
        awaitStored(AuthSettings(false, true)) { settings.getAuthentication() }
        awaitStored(true) { store.getState().settingsState.authenticationRequiredToOpen }
        assertEquals(true, row().toggled)
        store.dispatch(click)
        awaitStored(AuthSettings(false, false)) { settings.getAuthentication() }
        awaitStored(false) { row().toggled }
    }

    /**
     * The settings screen's load reports what this build and its feature flags allow: production
     * (no developer row), the phone number row (not disabled by default), support (Zendesk on).
     */
    @Test
    fun settingsLoadFillsTheEnvironmentAndAvailability() {
        store.dispatch(SettingsEvent.Loading)
        awaitStored(listOf(true, true, true)) {
            store.getState().settingsState.run { listOf(isProduction, isPhoneNumberEnabled, isSupportAvailable) }
        }
    }

    /** The request-data form keeps the typed email, and only a valid address can be sent. */
    @Test
    fun requestDataFormKeepsTheEmailAndChecksIt() {
        val form = { store.getState().settingsState.requestUserDataState }
        store.dispatch(OnboardingInput.Start)
        store.dispatch(OnboardingInput.EmailChanged("someone@example.org"))
        awaitStored(RequestUserDataState("someone@example.org", emailError = false, canSubmit = true)) { form() }
        store.dispatch(OnboardingInput.EmailChanged("someone@"))
        awaitStored(RequestUserDataState("someone@", emailError = false, canSubmit = false)) { form() }
    }

    /** Copying the app version puts name(code) on the clipboard, whole even where the row shows it cut. */
    @Test
    fun copyAppVersionPutsTheWholeVersionOnTheClipboard() {
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
        store.dispatch(SettingsEvent.CopyAppVersionInfo("2.5.0-release-candidate-build-long", "1234"))
        awaitStored("2.5.0-release-candidate-build-long(1234)") { clipboard.primaryClip?.getItemAt(0)?.text?.toString() }
    }
}
