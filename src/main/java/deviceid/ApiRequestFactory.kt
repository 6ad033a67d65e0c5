package deviceid

/** Gives one identifier of this device as a string; empty when the device cannot tell it. */
interface ApiRequestFactory {
    fun get(): String
}
