/*
 * Defines an Apollo query that reports whether a token symbol is marked as favourite. The token
 * property is the only variable; serializeVariables writes it through the variables adapter. The
 * reply is parsed into Data, which holds one UserToken per matching row.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.IsTokenFavouriteQuery_ResponseAdapter
import com.lanbetor.graphql.adapter.IsTokenFavouriteQuery_VariablesAdapter
import com.lanbetor.graphql.selections.IsTokenFavouriteQuerySelections
import com.lanbetor.graphql.type.Query_root
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class IsTokenFavouriteQuery(
    val token : String
) : Query<IsTokenFavouriteQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<IsTokenFavouriteQuery.Data> = IsTokenFavouriteQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Writes the single token variable into the request's variables object.
    IsTokenFavouriteQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      Query_root.type
  )
      .selections(IsTokenFavouriteQuerySelections.__root)
      .build()

  /**
   * The list is non-null but may be empty when no row's nested token symbol equals the variable.
   * It may also hold several entries, each with its own isFavourite flag, so callers decide how to
   * combine them.
   */
  data class Data(
    val userToken: List<UserToken>
  ) : Query.Data

  data class UserToken(
    val isFavourite: Boolean
  )

  companion object {
    const val OPERATION_ID = "f94ffd548494c98b878882201325d822f6681a050f097d027cabbe3fc55844a0"

    const val OPERATION_NAME = "IsTokenFavourite"

    /**
     * The filter compares token.symbol with _eq, so only an exact symbol match counts.
     */
    val OPERATION_DOCUMENT: String
      get() = "query IsTokenFavourite(" +
        "\$token: String!) { userToken(where: { token: { symbol: { _eq: \$token }  }  } ) " +
        "{ isFavourite } }"
  }
}
