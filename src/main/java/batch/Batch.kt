/*
 * Holds a string id paired with a raw byte payload.
 */
package batch

data class Batch(val id: String, val data: ByteArray) {}
