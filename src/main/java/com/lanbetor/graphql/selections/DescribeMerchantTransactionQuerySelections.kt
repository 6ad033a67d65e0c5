/*
 * Compiled selections of the describeMerchantTransaction query. The arguments amountCrypto,
 * currency and currencyCrypto are bound to operation variables of the same names, and seven string
 * fields of the nullable output are selected. It mirrors
 * DepositDescribeMerchantTransactionQuerySelections except that it takes amountCrypto rather than
 * amount and selects amountDeducted rather than amountCryptoDeducted.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledCondition


import com.lanbetor.graphql.type.DescribeMerchantTransactionOutput
import com.lanbetor.graphql.type.GraphQLString


/** Compiled selections of the describeMerchantTransaction query. */
object DescribeMerchantTransactionQuerySelections {
  /**
   * Each field is built in its own run block so that name and type can be reused as local names,
   * and the fields stay in the order listed.
   */
  private val __describeMerchantTransaction: List<CompiledSelection> = run {
    val companion = GraphQLString.Companion
    listOf<CompiledSelection>(
      run {
        val name = "currencyCrypto"
        val type = companion.type.notNull()
        CompiledField.Builder(name, type).build()
      }, run {
        val name = "currency"
        val type = companion.type.notNull()
        CompiledField.Builder(name, type).build()
      }, run {
        val name = "commissionRate"
        val type = companion.type.notNull()
        CompiledField.Builder(name, type).build()
      }, run {
        val name = "amountCrypto"
        val type = companion.type.notNull()
        CompiledField.Builder(name, type).build()
      }, run {
        val name = "amount"
        val type = companion.type.notNull()
        CompiledField.Builder(name, type).build()
      }, run {
        // amountDeducted is the one nullable field; all six others call notNull().
        val name = "amountDeducted"
        val type = companion.type
        CompiledField.Builder(name, type).build()
      }, run {
        val name = "exchangeRate"
        val type = companion.type.notNull()
        CompiledField.Builder(name, type).build()
      }
    )
  }

  val __root: List<CompiledSelection> = run {
    val name = "describeMerchantTransaction"
    val type = DescribeMerchantTransactionOutput.type
    val fieldList = emptyList<CompiledCondition>()
    // The arguments are bound by name to variables of the same name, so the operation's variables
    // must provide amountCrypto, currency and currencyCrypto.
    val arguments = arrayOf(
        CompiledArgument.Builder("amountCrypto", CompiledVariable("amountCrypto")).build(),
        CompiledArgument.Builder("currency", CompiledVariable("currency")).build(),
        CompiledArgument.Builder("currencyCrypto", CompiledVariable("currencyCrypto")).build()
    )
    listOf(CompiledField(
        name,
        type,
        fieldList,
        arguments.toList(),
        __describeMerchantTransaction
    ))
  }
}
