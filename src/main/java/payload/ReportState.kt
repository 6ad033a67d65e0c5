package payload

/**
 * How a signal's value was obtained. Its [code] is the "s" field sent beside the value in the
 * tracking payload: 0 when the value was read, -1 when the device did not provide it.
 */
internal enum class ReportState(val code: Int) {
    SUCCESS(0),
    NOT_AVAILABLE(-1),
}
