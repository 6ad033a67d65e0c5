/*
 * Checks that TimeoutClientDefinition adds an HttpLoggingInterceptor only when the
 * lanbetor.logging setting turns it on. timeoutClient starts Koin with a module that holds just
 * ApiClient, a ConnectionPool and the interceptor, then builds the client from the root scope.
 * With the shipped settings the client has no interceptors; with the system property set it has
 * exactly one, the logging interceptor.
 */
package app.di31

import analytics.settings.ApiClient
import analytics.settings.AppSettings
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The HTTP clients log only where the settings (the shipped file, or a system property) say so. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HttpLoggingSettingTest {

    @After
    fun tearDown() {
        // Clears the property and Koin after each test so neither carries into the next.
        System.clearProperty("lanbetor.logging")
        stopKoin()
    }

    private fun timeoutClient(): OkHttpClient {
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Context>())
            modules(module {
                single { ApiClient(AppSettings.getInstance()) }
                single { ConnectionPool() }
                single { HttpLoggingInterceptor() }
            })
        }.koin
        return TimeoutClientDefinition(koin.scopeRegistry.rootScope, parametersOf())
    }

    @Test
    fun shippedSettingsKeepLoggingOffAndSystemPropertyTurnsItOn() {
        assertEquals(emptyList<Any>(), timeoutClient().interceptors)
        // Confirms that the shipped settings file was the one loaded.
        assertEquals("production", AppSettings.getInstance()["lanbetor.environment"])
        // Koin must be stopped first, because startKoin fails while a Koin context is already
        // running.
        stopKoin()

        System.setProperty("lanbetor.logging", "true")
        assertTrue(timeoutClient().interceptors.single() is HttpLoggingInterceptor)
    }
}
