package app.utils

import android.content.Context
import androidx.annotation.StringRes

/**
 * The string [id] with [args] put in its format slots. Only the formatting is guarded: a bad format
 * or mismatched args gives "", but a missing resource id still throws from getString.
 */
fun Context.getFormattedString(@StringRes id: Int, vararg args: Any?): String {
    val stringResource = resources.getString(id)
    return try {
        String.format(stringResource, *args)
    } catch (e: Throwable) {
        ""
    }
}
