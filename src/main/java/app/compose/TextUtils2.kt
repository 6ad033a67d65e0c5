/*
 * Small helpers that build messages and exceptions. One checks two parameters for null and then
 * returns an exception for the caller to throw, and the others concatenate text or append to a
 * StringBuilder that the caller supplies.
 */
package app.compose

import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.domain.model.crypto.Hash
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import kotlin.jvm.internal.Intrinsics

object TextUtils2 {
    // Checks both values against the given parameter names, then builds the exception
    fun createException(
        value: JsonReader?,
        valueName: String,
        customScalarAdapters: CustomScalarAdapters?,
        customScalarAdaptersName: String,
        message: String
    ): IllegalStateException {
        // Either null argument makes Kotlin's parameter check throw, naming the parameter, before
        // any IllegalStateException is built. The returned exception is not thrown here.
        Intrinsics.checkNotNullParameter(value, valueName)
        Intrinsics.checkNotNullParameter(customScalarAdapters, customScalarAdaptersName)
        return IllegalStateException(message)
    }

    fun concatParts(str1: String, count: Int, str2: String, maxStackAfterAlloc: Int, str3: String): String {
        // Joins the five parts in argument order, with the two Ints in decimal. Example: "a", 3,
        // "b", 7, "c" gives "a3b7c".
        return "$str1${count}$str2${maxStackAfterAlloc}$str3"
    }

    fun appendClassName(clazz: Class<*>, sb: StringBuilder, suffix: String) {
        sb.append(clazz.name).append(suffix)
    }

    fun appendAddress(address: String, sb: StringBuilder, suffix: String) {
        // The address string is wrapped in Hash and then in EtherAddress, and the EtherAddress's
        // toString is what gets appended.
        sb.append(EtherAddress(Hash(address))).append(suffix)
    }
}
