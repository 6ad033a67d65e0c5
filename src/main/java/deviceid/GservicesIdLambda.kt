/*
 * Reads the android_id value from the Google services content provider and returns it as hex.
 */
package deviceid

import android.net.Uri

class GservicesIdLambda(
    private val resolver: ResolverHolder,
) : () -> String? {
    // Reads the Google services android id and returns it as hex, or null when unavailable.
    override fun invoke(): String? =
        try {
            val uri = Uri.parse("content://com.google.android.gsf.gservices")
            val key = "android_id"
            // The key is passed as the selection arguments, and the value is then read from the
            // second column.
            val cursor = resolver.contentResolver.query(uri, null, null, arrayOf(key), null)
            if (cursor == null) {
                null
            } else if (!cursor.moveToFirst() || cursor.columnCount < 2) {
                cursor.close()
                null
            } else {
                try {
                    // The value is parsed as a decimal long, so "1234" becomes "4d2"; a
                    // non-numeric value throws, and the cursor is closed in the catch.
                    val queriedAndroidId = java.lang.Long.toHexString(cursor.getString(1).toLong())
                    cursor.close()
                    queriedAndroidId
                } catch (e: Exception) {
                    cursor.close()
                    null
                }
            }
        } catch (e: Exception) {
            // Any exception from parsing or from the query itself gives null instead of
            // propagating.
            null
        }
}
