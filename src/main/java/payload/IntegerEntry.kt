/*
 * Wraps a nullable Int under key a23 through JsonEntry's JSON conversion.
 */
package payload

internal class IntegerEntry(value: Int?, state: ReportState) : JsonEntry("a23", value, state)
