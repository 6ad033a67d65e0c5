/*
 * Reads the VmRSS line of /proc/self/status and returns it converted to bytes. It returns null
 * when the file is absent, unreadable or has no matching line.
 */
package app.vitals

import app.io.safe.safeExists
import app.io.safe.safeCall
import java.io.File

class ProcStatusReader : StatReader {
    companion object {
        private val STATUS_FILE = File("/proc/self/status")
        /**
         * matchEntire needs the whole line to match, so any text after "kB" prevents a match.
         */
        private val VM_RSS_REGEX = "VmRSS:\\s+(\\d+) kB".toRegex()
    }

    val file = STATUS_FILE

    override fun readValue(): Double? {
        if (file.safeExists() && file.safeCall(false) { it.canRead() }) {
            val statusLines = file.readLines()
            val vmRssStr = statusLines.mapNotNull { line ->
                VM_RSS_REGEX.matchEntire(line)?.groupValues?.get(1)
            }.firstOrNull()
            val vmRssValue = vmRssStr?.toDoubleOrNull()
                ?: return null
            // The code multiplies by 1000, not 1024: "VmRSS:   2048 kB" returns 2,048,000.0.
            return vmRssValue * 1000 // kB --> bytes
        } else {
            return null
        }
    }
}
