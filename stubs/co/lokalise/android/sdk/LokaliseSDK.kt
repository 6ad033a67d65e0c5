// Stand-in for the Lokalise Android SDK (co.lokalise.android.sdk), which no registry here serves.
// There is no translation server here: the strings are the app's own resources, so the SDK keeps
// the settings it is given and has no newer bundle to download.
package co.lokalise.android.sdk

import android.content.Context

object LokaliseSDK {
    private var context: Context? = null
    private var projectId: String? = null
    private var preRelease = false

    @JvmStatic
    fun init(sdkToken: String, projectId: String, context: Context) {
        require(sdkToken.isNotEmpty()) { "The SDK token must not be empty." }
        require(projectId.isNotEmpty()) { "The project id must not be empty." }
        this.context = context.applicationContext ?: context
        this.projectId = projectId
    }

    /** Whether pre-release bundles count as newer ones. */
    @JvmStatic
    fun setPreRelease(preRelease: Boolean) {
        this.preRelease = preRelease
    }

    /** The app's bundled strings are the newest there are, so nothing is replaced. */
    @JvmStatic
    fun updateTranslations() {
        checkNotNull(context) { "LokaliseSDK.init must be called first." }
    }
}
