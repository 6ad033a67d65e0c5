// R8 outline under the first commit's scrambled name androidx.biometric.n0_2 (not AndroidX):
// n0_2.m(tag, message) is the log line app.logging2.LogFormatter.format(tag, message).
package androidx.biometric

import app.logging2.LogFormatter
import app.logging2.LogTag

object n0_2 {
  fun m(tag: LogTag, message: String): String = LogFormatter.format(tag, message)

  fun m(tag: String, message: String): String = LogFormatter.format(tag, message)
}
