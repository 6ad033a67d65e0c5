/*
 * Wraps a nullable Boolean under key a25 through JsonEntry's JSON conversion.
 */
package payload

internal class BooleanEntryB(value: Boolean?, state: ReportState) : JsonEntry("a25", value, state)
