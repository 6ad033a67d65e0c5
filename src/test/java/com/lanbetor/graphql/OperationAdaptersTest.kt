/*
 * Round-trips generated Apollo operations through JSON: a wallet query response is parsed, read
 * through its fragment and written back, and a phone mutation's variables are written to show how
 * Optional values come out.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.composeJsonResponse
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import com.lanbetor.graphql.type.NetworkEnum
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OperationAdaptersTest {

  /**
   * The second token balance is null, so the list must accept null items; decimals is a number
   * while the amounts are strings.
   */
  private val walletJson = """
    {"data":{"getWalletBalances":{"address":"0xabc","totalAmountInUSD":"12.5","tokenBalances":[
      {"__typename":"tokenBalance","address":"0xt","amountInUSD":"12.5","amountRaw":"125","amount":"1.25",
       "decimals":2,"isAvailable":true,"meta":{"name":"Token","symbol":"TKN","icon":null,"iconHexa":null,
       "cover":null,"primaryColor":"#fff","primaryColor2":null,"secondaryColor":null,"secondaryColor2":null,
       "description":null},"price":{"lastPrice":"10","priceChangePercent":"-1"}},
      null]}}}
  """.trimIndent()

  @Test
  fun readsAQueryWithAFragmentAndWritesItBack() {
    val query = WalletTokensQuery(NetworkEnum.optimism)
    val data = query.parseJsonResponse(walletJson).data!!

    val balances = data.getWalletBalances!!
    assertEquals("0xabc", balances.address)
    assertEquals(2, balances.tokenBalances!!.size)
    // The null element stays in the list as a null entry, so the size is 2.
    assertNull(balances.tokenBalances!![1])
    // The token's fields are read through the balanceFields fragment.
    val fields = balances.tokenBalances!![0]!!.balanceFields
    assertEquals("0xt", fields.address)
    assertEquals(2, fields.decimals)
    assertEquals("TKN", fields.meta!!.symbol)
    assertEquals("-1", fields.price!!.priceChangePercent)

    val buffer = Buffer()
    // Compose and then parse again: the data is equal only if writing it back loses nothing that
    // was read.
    query.composeJsonResponse(BufferedSinkJsonWriter(buffer), data, CustomScalarAdapters.Empty)
    assertEquals(data, query.parseJsonResponse(buffer.readUtf8()).data)
  }

  @Test
  fun leavesAnAbsentVariableOutButSendsAnExplicitNull() {
    // The one-argument constructor leaves isConfirmed absent, so it is left out, while
    // Optional.Present(null) writes an explicit null.
    assertEquals("""{"code":"123"}""", variables(VerifyPhoneNumberMutation("123")))
    assertEquals(
      """{"code":"123","isConfirmed":null}""",
      variables(VerifyPhoneNumberMutation("123", Optional.Present(null)))
    )
  }

  /**
   * serializeVariables writes only the fields, so the braces are opened and closed here, and a
   * flush comes before the buffer is read.
   */
  private fun variables(mutation: VerifyPhoneNumberMutation): String {
    val buffer = Buffer()
    val writer = BufferedSinkJsonWriter(buffer)
    writer.beginObject()
    mutation.serializeVariables(writer, CustomScalarAdapters.Empty)
    writer.endObject()
    writer.flush()
    return buffer.readUtf8()
  }
}
