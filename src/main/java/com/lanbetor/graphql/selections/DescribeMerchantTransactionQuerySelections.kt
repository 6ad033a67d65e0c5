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

/** Compiled selections of the describeMerchantTransaction query. */
object DescribeMerchantTransactionQuerySelections {
  /**
   * This shares its fields with the deposit query but selects amountDeducted instead of
   * amountCryptoDeducted. The field order also differs from that query.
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
        // This field uses a different type helper than the other string fields here, so its type
        // differs from theirs. Keep that helper when copying a sibling.
        val name = "amountDeducted"
        val type = e1_2.e(companion, name, "name", "type")
        i_2(name, type, emptyList(), emptyList(), emptyList())
      }, run {
        val name = "exchangeRate"
        val type = d1_2.c(companion, name, "name", "type")
        i_2(name, type, emptyList(), emptyList(), emptyList())
      }
    )
  }

  val __root: List<b7.f_2> = run {
    val name = "describeMerchantTransaction"
    val type = DescribeMerchantTransactionOutput.type
    val fieldList = AirdropsModuleFactory.newList()
    // This query sends amountCrypto where the deposit query sends amount. currency and
    // currencyCrypto match, so this is the only input difference between them.
    val arguments = arrayOf(
        h_2(CompiledVariable("amountCrypto")),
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
