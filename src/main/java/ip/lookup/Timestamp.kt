/*
 * Pair of string timestamps, one global and one per subscription.
 */
package ip.lookup

data class Timestamp(
  val global: String,
  val subscription: String,
)
