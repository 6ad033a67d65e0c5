package app.tokens

import android.content.SharedPreferences
import bg0.a_2
import com.lanbetor.data.networking.tokens.Token
import app.ui.b0_2
import kotlin.reflect.typeOf

class SharedPrefsTokenStore(
    private val sharedPreferences: SharedPreferences
) : TokenStore {

    private val tokenPreferenceKey = "access_token"

    override fun save(token: Token) {
        sharedPreferences.edit()
            .apply {
                putString(
                    tokenPreferenceKey,
                    a_2.d.c(b0_2.f(a_2.d.b, typeOf<Token>()), token)
                )
                // SharedPreferences.apply() updates memory at once, writes to disk in the
                // background and reports no failure.
                apply()
            }
    }

    override fun get(): Token {
        // Any exception while reading or decoding yields Token.EMPTY instead of propagating.
        return try {
            (sharedPreferences.getString(tokenPreferenceKey, "") ?: "")
                .let {
                    a_2.d.b(b0_2.f(a_2.d.a(), typeOf<Token>()), it)
                } as Token
        } catch (e: Exception) {
            Token.EMPTY
        }
    }

    override fun clear() {
        // The key is overwritten with Token.EMPTY rather than removed.
        save(Token.EMPTY)
    }
}
