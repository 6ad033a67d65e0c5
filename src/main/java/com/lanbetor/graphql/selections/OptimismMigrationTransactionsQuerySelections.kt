package com.lanbetor.graphql.selections

import androidx.fragment.app.e1_2
import com.apollographql.apollo3.api.CompiledSelection
import arguments.ArgumentValues
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Transaction
import com.lanbetor.graphql.type.transactionStatusEnum_enum
import compiled.CompiledField
import compiled.CompiledTypes
import directives.DirectiveList
import app.installations.InstallationsComponent
import selection.SelectionArguments

/**
 * GraphQL selections
 */
object OptimismMigrationTransactionsQuerySelections {
  /**
   * Must stay above __root, which reads it while the object initialises. isBridgeSuccess is a
   * plain GraphQLBoolean with no notNull, so callers must handle null as well as false. Status is
   * declared non-null.
   */
  private val __transaction: List<CompiledSelection> = listOf(
      CompiledField(
      "isBridgeSuccess",
      GraphQLBoolean.type,
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "status",
      CompiledTypes.notNull(transactionStatusEnum_enum.type),
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "transactionId",
      e1_2.e(GraphQLString.Companion, "transactionId", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
      )
  )

  // where: type _eq polygonToOptimismMigration and status _neq failed
  val __root: List<CompiledSelection> = InstallationsComponent.fieldList(
      "transaction",
      CompiledTypes.notNull(CompiledTypes.list(CompiledTypes.notNull(Transaction.type))),
      DirectiveList.conditions(),
      SelectionArguments.arguments(
        mapOf(
          "_and" to listOf(
            ArgumentValues.filter("_eq", "polygonToOptimismMigration", "type"),
            ArgumentValues.filter("_neq", "failed", "status")
          )
        ),
        "arguments",
        __transaction,
        "selections"
      ),
      __transaction
  )
}
