/*
 * Queries the Google services content provider for the android_id row and converts its second
 * column from a decimal long to uppercase hex, so 255 becomes "FF". Any failure is logged and
 * returns an empty string.
 */
package app.events

import android.content.Context
import android.net.Uri
import app.logging2.Logger2
import deviceid.ApiRequestFactory as ApiResponseParser
import errors.formatError
import java.util.Locale

class GsfIdProvider(
  private val context: Context,
  private val logger: Logger2
) : ApiResponseParser {

  private val gsfUri = Uri.parse("content://com.google.android.gsf.gservices")

  override fun get(): String {
    return try {
      val idStr =
        context.contentResolver.query(gsfUri, null, null, arrayOf("android_id"), null)?.use {
          it.moveToFirst()
          val id = it.getString(1).toLong()
          java.lang.Long.toHexString(id).uppercase(Locale.ROOT).trim()
        }
      // A null cursor throws here and falls through to the empty-string fallback.
      idStr!!
    } catch (e: Exception) {
      logger.logVerbose("Get GSFID error. ".formatError(e))
      ""
    }
  }
}
