package com.lanbetor.graphql.selections

import airdrops.AirdropsModuleFactory
import argumentmaps.ArgumentMapHelpers
import com.apollographql.apollo3.api.CompiledSelection
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.Transaction
import com.lanbetor.graphql.type.transactionStatusEnum_enum
import fields.FieldLists
import app.motion.a_2
import k7.i_2
import k7.k_2

/** Type-safe selections for the GraphQL schema. */
public object MigrationTransactionStatusQuerySelections {
  /**
   * Only status and isBridgeSuccess are read. Declared before the root, which uses this list
   * during object initialization.
   */
  private val transaction: List<CompiledSelection> = listOf(
    i_2("status", k_2.b(transactionStatusEnum_enum.type), emptyList(), emptyList(), emptyList()),
    i_2("isBridgeSuccess", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
  )

  /**
   * The where filter matches transactionId exactly against the transactionId variable.
   */
  public val __root: List<CompiledSelection> = FieldLists.fieldSelection(
    "transaction",
    k_2.b(k_2.a(k_2.b(Transaction.type))),
    AirdropsModuleFactory.emptyConditions(),
    ArgumentMapHelpers.whereArgument(
      mapOf("transactionId" to mapOf("_eq" to a_2("transactionId"))),
      "arguments",
      transaction,
      "selections",
    ),
    transaction,
  )
}
