/*
 * Wraps a storage location string; root holds a "root" instance.
 */
package app.backup

class StorageRoot(val value: String) {
    companion object {
        val root = StorageRoot("root")
    }
}
