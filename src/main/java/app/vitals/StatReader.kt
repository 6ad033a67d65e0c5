package app.vitals

/** Reads the current value of one vital, or null when it cannot be read. */
interface StatReader {
    fun readValue(): Double?
}
