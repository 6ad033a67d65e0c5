/*
 * Defines a variable-free Apollo query that starts a user verification and returns its token. The
 * client sends the document or OPERATION_ID, and the response adapter maps the startVerification
 * object into Data.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.GetUserVerificationTokenQuery_ResponseAdapter
import com.lanbetor.graphql.selections.GetUserVerificationTokenQuerySelections
import com.lanbetor.graphql.type.Query_root

class GetUserVerificationTokenQuery : Query<GetUserVerificationTokenQuery.Data> {
  companion object {
    const val OPERATION_ID: String =
        "dc2de9fc58958ab904b5eeef3b0d44b840eaf48e38513933d51c39a4b8c4b1d2"

    const val OPERATION_NAME: String = "GetUserVerificationToken"

    val OPERATION_DOCUMENT: String
      get() = "query GetUserVerificationToken { startVerification { token } }"
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * With no properties to compare, equality and hashing depend only on the class. Every instance
   * equals every other and all share one hash code, as a data class would give for equal values.
   */
  override fun hashCode(): Int = GetUserVerificationTokenQuery::class.hashCode()

  override fun equals(other: Any?): Boolean = other != null && this::class == other::class;

  override fun adapter(): Adapter<Data> = GetUserVerificationTokenQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query_root.type
  )
    .selections(selections = GetUserVerificationTokenQuerySelections.__root)
    .build()

  /**
   * Left empty because the operation declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  data class StartVerification(
    val token: String
  )

  data class Data(
    val startVerification: StartVerification
  ) : Query.Data
}
