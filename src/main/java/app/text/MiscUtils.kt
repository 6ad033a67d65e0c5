/*
 * Formats the first count arguments, appends a formatted epoch time plus a suffix, and wraps a map
 * copy as unmodifiable.
 */
package app.text

import com.lanbetor.domain.model.common.Epoch
import java.util.Collections
import java.util.HashMap

object MiscUtils {
    fun formatString(args: Array<Any?>, count: Int, format: String, expression: String): String {
        // copyOf(count) drops extra arguments or pads with nulls up to count.
        return String.format(format, *args.copyOf(count))
    }

    fun appendEpoch(time: Long, builder: StringBuilder, suffix: String) {
        builder.append(Epoch.format(time))
        builder.append(suffix)
    }

    fun makeUnmodifiable(map: HashMap<Any?, Any?>) {
        Collections.unmodifiableMap(HashMap(map))
    }
}
