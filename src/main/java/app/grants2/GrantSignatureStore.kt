/*
 * Keeps signature image bytes in SharedPreferences as Base64 text, keyed by a grant id and a note
 * string. save encodes and writes the bytes, and load reads and decodes them back. Both wrap the
 * result in an Option.Some built from the same three values, so a saved entry loads back
 * unchanged.
 */
package app.grants2

import android.content.SharedPreferences
import androidx.core.content.edit
import app.signature2.GrantId
import app.signature2.Option
import app.encoding.Base64Converter
import signature.SignatureCache

class GrantSignatureStore(
    private val preferences: SharedPreferences,
    private val base64Converter: Base64Converter
) : SignatureCache {

    /**
     * Returns Option.None when no string is stored under the key. The note fills the key's
     * walletAddress part, the same as in save.
     */
    override fun load(id: String, note: String): Option {
        val key = getUserSignatureHexKey(id, note)
        return preferences.getString(key, null)
            ?.let(base64Converter::decode)
            ?.let {
                Option.Some(note, GrantId(id), it)
            }
            ?: Option.None
    }

    override fun save(
        id: String,
        note: String,
        signatureImageBytes: ByteArray
    ): Option.Some {
        val data = base64Converter.encode(signatureImageBytes)
        // The edit extension applies the change without committing by default, and the in-memory
        // value is updated at once, so a load right after save sees it.
        preferences.edit {
            putString(getUserSignatureHexKey(id, note), data)
        }
        return Option.Some(note, GrantId(id), signatureImageBytes)
    }

    // Preference key made of both identifiers, each encoded for use inside the key.
    fun getUserSignatureHexKey(
        grantId: String,
        walletAddress: String
    ) = "grant-signature#${base64Converter.encodeForKey(walletAddress)}" +
            "#${base64Converter.encodeForKey(grantId)}"
}

/** [text] as Base64 text, so any characters stay apart from the key's '#' separators. */
private fun Base64Converter.encodeForKey(text: String): String = encodeText(text)
