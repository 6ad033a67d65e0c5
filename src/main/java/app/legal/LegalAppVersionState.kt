package app.legal

import android.content.Context
import org.koin.core.context.GlobalContext

/** The installed app's version, as the legal and update screens show it. */
object LegalAppVersionState {
    fun get(): LegalAppVersionState = this

    /** The version name of the installed package; null before Koin knows the app's context. */
    fun versionName(): String? {
        val context = GlobalContext.getOrNull()?.getOrNull<Context>() ?: return null
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
