/*
 * Describes a GraphQL query that sends a result limit and a list of token symbols, and reads back
 * the ids of the matching transactions. The Apollo client uses id(), document() and name() to
 * identify the request, and serializeVariables() to write the limit and excludedTokenSymbols
 * fields. It then parses the reply through adapter() into Data. rootField() joins the Query_root
 * type with the generated selection set so the normalized cache can walk the response.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.lanbetor.graphql.adapter.CryptoTokenTransactionIdsQuery_ResponseAdapter
import com.lanbetor.graphql.adapter.CryptoTokenTransactionIdsQuery_VariablesAdapter
import com.lanbetor.graphql.selections.CryptoTokenTransactionIdsQuerySelections
import com.lanbetor.graphql.type.Query_root

@Suppress("MemberVisibilityCanBePrivate", "UNUSED_PARAMETER")
public data class CryptoTokenTransactionIdsQuery(
  public val limit: Int,
  public val excludedTokenSymbols: List<String>,
) : Query<CryptoTokenTransactionIdsQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID, so every instance reports the same id whatever its limit or
   * symbols.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    CryptoTokenTransactionIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Wraps the generated Data adapter as an object adapter without buffering, so Data is read
   * straight from the JSON stream.
   */
  public override fun adapter(): Adapter<Data> = CryptoTokenTransactionIdsQuery_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField {
    val __type = Query_root.type
    return CompiledField.Builder(
      name = "data",
      type = __type
    )
      .selections(selections = CryptoTokenTransactionIdsQuerySelections.__root)
      .build()
  }

  public data class Data(
    public val transaction: List<Transaction>,
  ) : Query.Data

  /**
   * id is typed Any, so callers must cast it to the concrete type the server returns.
   */
  public data class Transaction(
    public val id: Any,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "5bb8f256d766819ec0e2769bfc3d8fa0a7e02fd3cec3c1d27f12a4d7203b131d"

    public val OPERATION_DOCUMENT: String
      get() =
          "query CryptoTokenTransactionIdsQuery(\$limit: Int!, \$excludedTokenSymbols: [String!]!) { transaction(limit: \$limit, where: { toTokenExpanded: { _not: { symbol: { _in: \$excludedTokenSymbols }  }  }  } ) { id } }"

    public const val OPERATION_NAME: String = "CryptoTokenTransactionIdsQuery"
  }
}
