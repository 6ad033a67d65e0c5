/*
 * A report entry holding a key, a report state, and a value that JSONObject.wrap converts once, at
 * construction.
 */
package payload

import org.json.JSONObject

internal open class JsonEntry(val name: String, value: Any?, val state: ReportState) {
    val value: Any? = JSONObject.wrap(value)
}
