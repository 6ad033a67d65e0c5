/*
 * Runs IdentityKeyResolver over 130 contacts against a fake Apollo NetworkTransport that records
 * each query's numbers. The fake answers with a public key for every number ending in 0. The test
 * then checks the batch sizes, the international form of the queried numbers, and that each result
 * keeps its contact's position. Found numbers carry the key the fake returned, and the rest carry
 * the empty address and NOT_LANBETOR. The formatter reads the same unpacked libphonenumber
 * metadata as PhoneFormatterTest.
 */
package app.resolver

import addresses.toWalletAddress
import app.apollo.ApolloClientWrapper
import app.functional.Either
import app.logging.TimberLogger
import app.phone.PhoneFormatter
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.network.NetworkTransport
import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.graphql.ResolveIntoPublicKeysQuery
import com.lanbetor.graphql.type.Status
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import resolve.ResolveResultMapper
import wallet.model.Recipient

/**
 * Contacts are looked up by their numbers in international form, 64 numbers to a query; each
 * contact keeps its place and gets the address and account type found for its number, or the
 * empty address and NOT_LANBETOR.
 */
class ResolveContactsTest {

    private val metadata = File("target/aar/io.michaelrocks/libphonenumber-android/8.13.35/assets")
    private val phones = PhoneFormatter(
        PhoneNumberUtil.createInstance { name -> File(metadata, name.removePrefix("/")).inputStream() },
        TimberLogger()
    )

    /**
     * One entry per query, in the order the resolver sends them.
     */
    private val queries = mutableListOf<List<String>>()

    // The backend knows the numbers ending in 0, each with a public account.
    private val backend = object : NetworkTransport {
        @Suppress("UNCHECKED_CAST")
        override fun <D : Operation.Data> execute(request: ApolloRequest<D>): Flow<ApolloResponse<D>> {
            // Numbers arrive already formatted by the resolver; these are the strings the
            // assertions on queries read.
            val numbers = (request.operation as ResolveIntoPublicKeysQuery).phoneNumbers
            queries += numbers
            // Only numbers ending in 0 are found; e.g. "+44 2071838010" gets "0xab" plus its last
            // two digits, "0xab10".
            val found = numbers.filter { it.endsWith("0") }.map {
                ResolveIntoPublicKeysQuery.ResolveIntoPublicKey(null, it, "0xab" + it.takeLast(2), Status.FOUND)
            }
            // The cast is unchecked, which is why the function is annotated.
            val data = ResolveIntoPublicKeysQuery.Data(found) as D
            return flowOf(ApolloResponse.Builder(request.operation, request.requestUuid, data).build())
        }

        override fun dispose() {}
    }

    /**
     * Unconfined keeps the resolver's work on the calling thread inside runBlocking.
     */
    private val resolver = IdentityKeyResolver(
        Dispatchers.Unconfined,
        ApolloClientWrapper(ApolloClient.Builder().networkTransport(backend).build()),
        phones,
        ResolveResultMapper.ResolveResultMapperImpl()
    )

    @Test
    fun contactsAreResolvedInQueriesOf64AndKeepTheirOrder() = runBlocking {
        // %03d pads the index to three digits, so contact 0 has "+44 20 7183 8000" and contact 129
        // has "+44 20 7183 8129".
        val contacts = (0 until 130).map {
            Recipient.Contact("c$it", EtherAddress.emptyValue, "+44 20 7183 8%03d".format(it), Recipient.AccountType.PRIVATE)
        }

        val resolved = (resolver.resolveKeys(contacts) as Either.Right).value

        // 130 numbers in queries of at most 64 give 64, 64 and 2.
        assertEquals(listOf(64, 64, 2), queries.map { it.size })
        // Queried numbers use the international form, with the grouping spaces removed.
        assertEquals("+44 2071838000", queries[0][0])
        assertEquals(contacts.map { it.name }, resolved.map { it.name })
        // Contact 10's number ends in 0, so it is found; contact 11's ends in 1, so it falls back
        // to the empty address and NOT_LANBETOR.
        assertEquals(Recipient.AccountType.PUBLIC, resolved[10].type)
        assertEquals("0xab10".toWalletAddress(), resolved[10].walletAddress)
        assertEquals(Recipient.AccountType.NOT_LANBETOR, resolved[11].type)
        assertEquals(EtherAddress.emptyValue, resolved[11].walletAddress)
    }
}
