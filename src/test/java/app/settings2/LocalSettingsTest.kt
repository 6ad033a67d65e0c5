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
import settings.AuthSettings
import settings.SettingsRepository

/**
 * The settings jobs that run on the device alone, dispatched to the started app's store as the
 * settings, developer and privacy settings screens dispatch them; their effects run on the background
 * dispatcher, so each check waits for the stored value.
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

    /** The P2P virtual country the developer settings set is stored. */
    @Test
    fun virtualCountryIsStored() {
        store.dispatch(SettingsAction.UpdateUrl("AR"))
        awaitStored("AR") { settings.getVirtualCountry() }
    }

    /** The "require authentication to open" row stores the flipped flag and keeps "enabled". */
    @Test
    fun requireToOpenToggleStoresTheFlippedFlag() {
        store.dispatch(SettingsEvent.OnPrivacySubsectionElementClicked(PrivacySubsectionElementId.ContactFriendsToggle, ""))
        awaitStored(AuthSettings(false, true)) { settings.getAuthentication() }
    }

    /** Copying the app version puts name(code) on the clipboard, whole even where the row shows it cut. */
    @Test
    fun copyAppVersionPutsTheWholeVersionOnTheClipboard() {
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
        store.dispatch(SettingsEvent.CopyAppVersionInfo("2.5.0-release-candidate-build-long", "1234"))
        awaitStored("2.5.0-release-candidate-build-long(1234)") { clipboard.primaryClip?.getItemAt(0)?.text?.toString() }
    }
}
