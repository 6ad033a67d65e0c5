package app.device2

/** A sensor as the device lists it: [key] is its name, [value] its vendor. */
data class KeyValuePair(val key: String, val value: String)

/** An input device: its [name] and its vendor as [value]. */
data class NameValuePair(val name: String, val value: String)

/** A camera: its [name], its [type] (front, back, ...) and its [owner] (the orientation). */
data class NameTypeOwner(val name: String, val type: String, val owner: String)

/**
 * The processor description of /proc/cpuinfo: [constants] are the lines outside any processor
 * block, [groups] hold one list of key/value lines for each processor.
 */
data class CpuInfo(
    val constants: List<Pair<String, String>>,
    val groups: List<List<Pair<String, String>>>,
) {
    companion object {
        val EMPTY = CpuInfo(emptyList(), emptyList())
    }
}
