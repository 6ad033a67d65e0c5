/*
 * Looks up UI strings by resource id, plural id or runtime key, and LokaliseStrings answers every
 * call through LokaliseResources. Key and format lookups fall back instead of failing. A missing
 * translation yields the key, a lookup exception yields default, and a format exception yields the
 * unformatted string. get, format, getFormattedString and formatWithArgs all end in formatString
 * or getString.
 */
package com.lanbetor.common.util

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.biometric.n0_2
import app.logging2.LogFormatter
import co.lokalise.android.sdk.LokaliseResources
import app.logging2.LogTag
import app.logging2.Logger

interface Strings {

    /**
     * If `key` is null or empty, `default` is returned; if `key` has no translation, the key itself is returned
     */
    fun getLocalizedString(key: String?, default: String, identifier: String): String
    fun formatString(@StringRes id: Int, vararg formatArgs: Any): String
    fun formatWithArgs(@StringRes id: Int, vararg formatArgs: Any): String

    fun getQuantityString(@PluralsRes id: Int, quantity: Int): String

    fun getString(@StringRes id: Int): String

    /** [getString] under the name some callers give it. */
    fun get(@StringRes id: Int): String = getString(id)

    /** [formatString] with one argument, under the name some callers give it. */
    fun format(@StringRes id: Int, arg: Any): String = formatString(id, arg)

    /** [formatString] under the name some callers give it. */
    fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any): String = formatString(id, *formatArgs)

    class LokaliseStrings(
        private val resources: LokaliseResources,
        private val logger: Logger
    ) : Strings {

        override fun getLocalizedString(key: String?, default: String, identifier: String): String {
            return try {
                // A null result from the lookup yields the key itself. A thrown exception goes to
                // the catch, which logs it and returns default.
                if (key.isNullOrEmpty()) default else resources.getString(key) ?: key
            } catch (e: Exception) {
                logger.verbose(LogFormatter.format(LogTag.UtilitiesTag, "Get Localised String at runtime failed with: $e"))
                default
            }
        }

        override fun formatString(@StringRes id: Int, vararg formatArgs: Any): String {
            return try {
                resources.getString(id, *formatArgs)
            } catch (e: Exception) {
                // Only the formatting failure is absorbed. The catch calls getResourceName and
                // getString again, and anything they throw escapes the method.
                logger.error("String resource format error for resource ${resources.getResourceName(id)}:${resources.getString(id)}")
                resources.getString(id)
            }
        }

        override fun formatWithArgs(id: Int, vararg formatArgs: Any): String {
            return formatString(id, *formatArgs)
        }

        override fun getQuantityString(@PluralsRes id: Int, quantity: Int): String {
            // quantity both selects the plural form and fills the single format argument, so
            // quantity 3 picks the matching form and puts 3 in its placeholder.
            return resources.getQuantityString(id, quantity, quantity)
        }

        override fun getString(@StringRes id: Int): String {
            return resources.getString(id)
        }
    }
}
