/*
 * Builds the compiled selections of a query that reads the transaction list and selects only each
 * transaction's non-null Uuid id. The root field takes two operation variables as arguments: limit
 * directly, and excludedTokenSymbols nested deep inside a where filter object.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledCondition

import com.lanbetor.graphql.type.Transaction
import com.lanbetor.graphql.type.Uuid

/** Compiled selections of the transaction id query. */
object CryptoTokenTransactionIdsQuerySelections {
  private val __transaction: List<CompiledSelection> = run {
    val name = "id"
    val type = Uuid.type.notNull()
    listOf(CompiledField(name, type, emptyList(), emptyList(), emptyList()))
  }

  val __root: List<CompiledSelection> = run {
    val name = "transaction"
    // Read the wrappers from the inside out: [Transaction!]!, a non-null list whose items are also
    // non-null.
    val type = Transaction.type.notNull().list().notNull()
    val fieldList = emptyList<CompiledCondition>()
    // Each CompiledVariable names an operation variable, so the real limit and symbol list come
    // from the variables given when the query runs; the nested maps stand for nested input
    // objects.
    val arguments = arrayOf(
        CompiledArgument.Builder("limit", CompiledVariable("limit")).build(),
        // where: toTokenExpanded { _not: { symbol: { _in: $excludedTokenSymbols } } }
        CompiledArgument.Builder("where", mapOf("toTokenExpanded" to mapOf("_not" to mapOf("symbol" to mapOf("_in" to CompiledVariable("excludedTokenSymbols")))))).build()
    )
    listOf(CompiledField(
        name,
        type,
        fieldList,
        arguments.toList(),
        __transaction
    ))
  }
}
