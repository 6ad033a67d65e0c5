/*
 * Tests two parts of the HTTP setup. The first is AuthorizationHeaderProvider reading a
 * SharedPrefsTokenStore backed by Robolectric's preferences. The second is HttpClientsDefinition
 * resolving named OkHttp clients from a Koin container the test starts itself. That container is
 * stopped in finally so that an assertion failure does not leave Koin started for later tests.
 */
package app.auth

import android.content.Context
import app.di31.HttpClientsDefinition
import app.tokens.SharedPrefsTokenStore
import com.lanbetor.data.networking.tokens.Token
import com.lanbetor.domain.model.common.Epoch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Requests carry the stored access token as a bearer token, and nothing once it is cleared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthorizationHeaderTest {
    @Test
    fun theStoredTokenIsSentAsABearerTokenUntilItIsCleared() {
        // The "tokens" preferences file is empty at the start of the test, so the header is null
        // before any save.
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("tokens", Context.MODE_PRIVATE)
        val store = SharedPrefsTokenStore(preferences)
        val header = AuthorizationHeaderProvider(store)

        assertNull(header.authorizationHeader())
        // Only the token string reaches the header; the Epoch saved with it does not appear.
        store.save(Token("abc123", Epoch(1_700_000_000L)))
        assertEquals("Bearer abc123", header.authorizationHeader())
        store.clear()
        assertNull(header.authorizationHeader())
    }

    /** The clients' common resources hold the authorized client (the one that adds this header) and the unauthorized one each under its own name. */
    @Test
    fun theCommonResourcesKeepTheAuthorizedAndUnauthorizedClientsApart() {
        // Each name gets its own OkHttpClient instance, so assertSame can tell which named one was
        // picked.
        val clients = listOf("public_client", "wld_api_authorized_okhttp_client", "wld_api_unauthorized_okhttp_client", "deposit_client", "withdraw_client").associateWith { OkHttpClient() }
        // The module binds one ConnectionPool and binds each client under its name with named().
        val koin = startKoin { modules(module { single { ConnectionPool() }; clients.forEach { (name, client) -> single(named(name)) { client } } }) }.koin
        try {
            // The definition is built on the root scope with no parameters.
            val resources = HttpClientsDefinition(koin.scopeRegistry.rootScope, parametersOf())
            assertSame(clients["wld_api_authorized_okhttp_client"], resources.wldApiAuthorizedClient)
            // The property is named wldApiUnauthorizedCient, and it must hold the unauthorized
            // client, not the authorized one.
            assertSame(clients["wld_api_unauthorized_okhttp_client"], resources.wldApiUnauthorizedCient)
        } finally {
            stopKoin()
        }
    }
}
