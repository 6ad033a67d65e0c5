/*
 * Wraps a nullable Boolean under key a24 through JsonEntry's JSON conversion.
 */
package payload

internal class BooleanEntryA(value: Boolean?, state: ReportState) : JsonEntry("a24", value, state)
