/*
 * Returns field index 13 of /proc/self/stat as a Double. It returns null when the file is missing
 * or unreadable.
 */
package app.vitals

import app.io.safe.safeExists
import app.io.safe.safeCall
import java.io.File

class ProcStatReader : StatReader {
    companion object {
        private val STAT_FILE = File("/proc/self/stat")
    }

    val file = STAT_FILE

    override fun readValue(): Double? {
        if (file.safeExists() && file.safeCall(false) { it.canRead() }) {
            val statStr = file.readText().split(' ')
            return if (statStr.size > 13) {
                statStr[13].toDoubleOrNull()
            } else {
                null
            }
        } else {
            return null
        }
    }
}
