package com.lanbetor.graphql.selections

import airdrops.AirdropsModuleFactory

import app.installations.InstallationsComponent

import com.lanbetor.graphql.type.Transaction
import com.lanbetor.graphql.type.Uuid

import app.motion.a_2

import com.apollographql.apollo3.api.CompiledVariable

import k7.h_2
import k7.k_2

/** Compiled selections of the transaction id query. */
object CryptoTokenTransactionIdsQuerySelections {
  private val __transaction: List<b7.f_2> = run {
    val name = "id"
    val type = k_2.b(Uuid.type)
    InstallationsComponent.fieldSelections(name, type, emptyList(), emptyList(), emptyList())
  }

  val __root: List<b7.f_2> = run {
    val name = "transaction"
    val type = k_2.b(k_2.a(k_2.b(Transaction.type)))
    val fieldList = AirdropsModuleFactory.newList()
    // The where filter drops every transaction whose target token symbol is in
    // excludedTokenSymbols. An empty list drops nothing, since _in with no values matches no row.
    val arguments = arrayOf(
        h_2(CompiledVariable("limit")),
        // where: toTokenExpanded { _not: { symbol: { _in: $excludedTokenSymbols } } }
        h_2(mapOf("toTokenExpanded" to mapOf("_not" to mapOf("symbol" to mapOf("_in" to a_2("excludedTokenSymbols"))))))
    )
    InstallationsComponent.fieldSelections(
        name,
        type,
        fieldList,
        kotlin.collections.a_2.b(arguments, "arguments", __transaction, "selections"),
        __transaction
    )
  }
}
