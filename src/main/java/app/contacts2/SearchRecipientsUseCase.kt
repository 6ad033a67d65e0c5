/*
 * Combines three lookups for one search term: wallet-address recipients chosen by which address
 * validator accepts the term, ENS recipients when the term has dot-separated parts, and the
 * caller's two contact lists filtered through SearchContacts. The steps run in that order inside
 * an either block, so an error from a validator, a resolver query or the filter ends the search
 * with that error and skips the later steps.
 */
package app.contacts2

import app.functional.Either
import app.util.AddressUtils
import com.lanbetor.domain.common.error.AppError
import app.effect.either
import app.usecase.UseCase2.UseCase
import wallet.model.Recipient

/**
 * 1. If the query is a valid Ether address, queries recipients by address;
 *    a valid Bitcoin address is listed as not supported
 * 2. If the query has at least two non-empty dot-separated parts, queries recipients by ENS
 * 3. Filters the phone book by the query
 */
interface SearchRecipientsUseCase : UseCase<SearchRecipientsUseCase.Request, SearchRecipientsUseCase.Response> {
    /**
     * The contacts arrive already split into the two sections and are passed to the phone-book
     * filter as given.
     */
    data class Request(
        val queryTerm: String,
        val lanbetor: List<Recipient.Contact>,
        val notLanbetor: List<Recipient.Contact>
    )

    data class Response(
        val lanbetor: List<Recipient.Contact>,
        val notLanbetor: List<Recipient.Contact>,
        val address: List<Recipient.WalletAddress>,
        val ens: List<Recipient.Ens>
    ) {
        companion object {
            val EMPTY = Response(emptyList(), emptyList(), emptyList(), emptyList())
        }
    }

    class SearchRecipientsUseCaseImpl(
        private val queryRecipientsByEns: EnsRecipientQuery,
        private val queryRecipientsByAddress: AddressRecipientQuery,
        private val filterPhoneBookRecipients: SearchContacts,
        private val isValidBitcoinAddress: BitcoinAddressValidator,
        private val isValidEtherAddress: EtherAddressValidator
    ) :
        SearchRecipientsUseCase {
        override suspend fun execute(i: Request): Either<AppError, Response> {
            return either {
                val query = i.queryTerm
                val address: List<Recipient.WalletAddress> =
                    when {
                        // The Ether check runs first, so a term that both validators accept is
                        // resolved as an Ether address; the Bitcoin validator runs only when this
                        // one returns false.
                        isValidEtherAddress.execute(query).bind() -> {
                            queryRecipientsByAddress.execute(query).bind()
                        }
                        isValidBitcoinAddress.execute(query).bind() -> {
                            // Bitcoin addresses are not resolved; a single NotSupported entry
                            // holds the normalized term.
                            listOf(Recipient.WalletAddress.NotSupported(AddressUtils.normalize(query)))
                        }
                        else -> {
                            listOf()
                        }
                    }

                // An ENS name has at least two dot-separated parts, none of them empty
                val range = try {
                    // For example, "name.eth" gives two non-empty parts and so true, while "eth"
                    // (one part) and "a..eth" (an empty middle part) give false.
                    query.split(".").run { size >= 2 && all { it.isNotEmpty() } }
                } catch (e: Exception) {
                    false
                }

                val ens: List<Recipient.Ens> = if (range) {
                    queryRecipientsByEns.execute(query).bind()
                } else {
                    listOf()
                }

                // filter phone book
                val result = filterPhoneBookRecipients.execute(
                    SearchContacts.Request(
                        query = query,
                        lanbetor = i.lanbetor,
                        notLanbetor = i.notLanbetor
                    )
                ).bind()

                // The contact lists come from the filter, while address and ens keep their own
                // lists, and either of those may be empty.
                Response(
                    lanbetor = result.lanbetor,
                    notLanbetor = result.notLanbetor,
                    address = address,
                    ens = ens
                )
            }
        }
    }
}
