// Stand-in for the Lokalise Android SDK (co.lokalise.android.sdk), which no registry here serves.
// Answers from the app's own resources.
package co.lokalise.android.sdk

import android.content.Context
import android.content.res.Resources

class LokaliseResources(context: Context) {
    private val packageName: String = context.packageName
    private val resources: Resources = context.resources

    /** The string resource named [key], or null when the app has none by that name. */
    fun getString(key: String): String? {
        val id = resources.getIdentifier(key, "string", packageName)
        return if (id == 0) null else resources.getString(id)
    }

    fun getString(id: Int): String = resources.getString(id)

    fun getString(id: Int, vararg formatArgs: Any): String = resources.getString(id, *formatArgs)

    fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String =
        resources.getQuantityString(id, quantity, *formatArgs)

    fun getResourceName(id: Int): String = resources.getResourceName(id)
}
