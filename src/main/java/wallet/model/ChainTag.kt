package wallet.model

/**
 * The operation a raw or signed transaction is sent with: the default one, the Optimism one the
 * token sends use, or the tagged value the funds migration uses.
 */
enum class ChainTag {
  Default,
  Optimism,
  ChainTagValue,
  ;

  /** The operation name the relayer's prepare and send calls take. */
  val value: String get() = name
}
