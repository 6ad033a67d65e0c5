/*
 * Holds the recipient search text and its result. A loaded result splits matches into two contact
 * lists, wallet addresses and Ens entries.
 */
package app.send.state

import wallet.model.Recipient

data class SearchState(
  val input: String,
  val result: SearchResult,
) {

  companion object {
    val DEFAULT =
      SearchState(
        input = "",
        result = SearchResult.Loaded.EMPTY,
      )
  }

  sealed interface SearchResult {

    companion object

    data class Loaded(
      val contactsOnAcme: List<Recipient.Contact>,
      val contactsNotOnAcme: List<Recipient.Contact>,
      val address: List<Recipient.WalletAddress>,
      val ens: List<Recipient.Ens>,
    ) : SearchResult {
      companion object {
        /**
         * Result with all four lists empty, which SearchState.DEFAULT uses before any search runs.
         */
        val EMPTY =
          Loaded(
            contactsOnAcme = emptyList(),
            contactsNotOnAcme = emptyList(),
            address = emptyList(),
            ens = emptyList(),
          )
      }
    }
  }
}
