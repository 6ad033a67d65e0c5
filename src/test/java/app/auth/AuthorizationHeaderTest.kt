package app.auth

import android.content.Context
import app.tokens.SharedPrefsTokenStore
import com.lanbetor.data.networking.tokens.Token
import com.lanbetor.domain.model.common.Epoch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("tokens", Context.MODE_PRIVATE)
        val store = SharedPrefsTokenStore(preferences)
        val header = AuthorizationHeaderProvider(store)

        assertNull(header.authorizationHeader())
        store.save(Token("abc123", Epoch(1_700_000_000L)))
        assertEquals("Bearer abc123", header.authorizationHeader())
        store.clear()
        assertNull(header.authorizationHeader())
    }
}
