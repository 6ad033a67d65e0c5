package com.lanbetor.graphql.selections

import airdrops.AirdropsModuleFactory

import androidx.fragment.app.d1_2
import androidx.fragment.app.e1_2

import app.flow2.FlowHelpers

import com.lanbetor.graphql.type.DescribeMerchantTransactionOutput
import com.lanbetor.graphql.type.GraphQLString

import com.apollographql.apollo3.api.CompiledVariable

import k7.h_2
import k7.i_2

/** Compiled selections of the describeMerchantTransaction query used for deposits. */
object DepositDescribeMerchantTransactionQuerySelections {
  /**
   * This has the same fields as DescribeMerchantTransactionQuerySelections, in a different order.
   * The exception is amountCryptoDeducted, which takes the place of amountDeducted there.
   */
  private val __describeMerchantTransaction: List<b7.f_2> = run {
    val companion = GraphQLString.Companion
    listOf<b7.f_2>(
      run {
        val name = "currencyCrypto"
        val type = d1_2.c(companion, name, "name", "type")
        i_2(name, type, emptyList(), emptyList(), emptyList())
      }, run {
        val name = "currency"
        val type = d1_2.c(companion, name, "name", "type")
        i_2(name, type, emptyList(), emptyList(), emptyList())
      }, run {
        val name = "commissionRate"
        val type = d1_2.c(companion, name, "name", "type")
        i_2(name, type, emptyList(), emptyList(), emptyList())
      }, run {
        val name = "amountCrypto"
        val type = d1_2.c(companion, name, "name", "type")
        i_2(name, type, emptyList(), emptyList(), emptyList())
      }, run {
        val name = "amount"
        val type = d1_2.c(companion, name, "name", "type")
        i_2(name, type, emptyList(), emptyList(), emptyList())
      }, run {
        val name = "exchangeRate"
        val type = d1_2.c(companion, name, "name", "type")
        i_2(name, type, emptyList(), emptyList(), emptyList())
      }, run {
        // This field is built with a different helper than its sibling string fields, so its type
        // differs from theirs. Keep that helper when copying a neighbour.
        val name = "amountCryptoDeducted"
        val type = e1_2.e(companion, name, "name", "type")
        i_2(name, type, emptyList(), emptyList(), emptyList())
      }
    )
  }

  val __root: List<b7.f_2> = run {
    val name = "describeMerchantTransaction"
    val type = DescribeMerchantTransactionOutput.type
    val fieldList = AirdropsModuleFactory.newList()
    // This query sends amount where the other describe query sends amountCrypto. currency and
    // currencyCrypto match, so this is the only input difference between the two operations.
    val arguments = arrayOf(
        h_2(CompiledVariable("amount")),
        h_2(CompiledVariable("currency")),
        h_2(CompiledVariable("currencyCrypto"))
    )
    FlowHelpers.objectFieldSelections(
        name,
        type,
        fieldList,
        kotlin.collections.a_2.b(arguments, "arguments", __describeMerchantTransaction, "selections"),
        __describeMerchantTransaction
    )
  }
}
