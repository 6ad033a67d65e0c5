/*
 * Persists a single Token as JSON under one SharedPreferences key. get, save and clear all work on
 * that one entry, and any unreadable value falls back to Token.EMPTY.
 */
package app.tokens

import android.content.SharedPreferences
import kotlinx.serialization.json.Json
import com.lanbetor.data.networking.tokens.Token
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class SharedPrefsTokenStore(
    private val sharedPreferences: SharedPreferences
) : TokenStore {

    private val tokenPreferenceKey = "access_token"

    override fun save(token: Token) {
        sharedPreferences.edit()
            .apply {
                // Inside this block the receiver is the Editor. The argument-less apply() below is
                // therefore Editor.apply: it updates memory at once and writes to disk in the
                // background.
                putString(
                    tokenPreferenceKey,
                    Json.encodeToString(token)
                )
                apply()
            }
    }

    override fun get(): Token {
        return try {
            (sharedPreferences.getString(tokenPreferenceKey, "") ?: "")
                .let {
                    // A missing key gives "", which fails to decode. That failure, and any
                    // malformed JSON, lands in the catch.
                    Json.decodeFromString<Token>(it)
                } as Token
        } catch (e: Exception) {
            Token.EMPTY
        }
    }

    override fun clear() {
        // Stores EMPTY's JSON instead of removing the key, so a later get decodes Token.EMPTY.
        save(Token.EMPTY)
    }
}
