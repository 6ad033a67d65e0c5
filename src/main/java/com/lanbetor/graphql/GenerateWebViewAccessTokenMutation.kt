/*
 * Describes one GraphQL mutation that asks the server for a web view access token, for an Apollo
 * client to run. The client sends OPERATION_DOCUMENT or OPERATION_ID with the flow value that
 * serializeVariables writes, then parses the reply through adapter() into Data. Data's single
 * field holds the token and its expiry, both as strings.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.GenerateWebViewAccessTokenMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.GenerateWebViewAccessTokenMutation_VariablesAdapter
import com.lanbetor.graphql.selections.GenerateWebViewAccessTokenMutationSelections
import com.lanbetor.graphql.type.Mutation_root

/**
 * As a data class, two instances with the same flow are equal and hash alike.
 */
data class GenerateWebViewAccessTokenMutation(
  val flow: String
) : Mutation<GenerateWebViewAccessTokenMutation.Data> {
  companion object {
    const val OPERATION_ID: String =
        "efa842d9fafa6a86f3f80952e5f7141dfb055518d0fe66da63efcd67bbcc1e7e"

    const val OPERATION_NAME: String = "GenerateWebViewAccessToken"

    /**
     * The flow property is bound to $flow and passed as the role argument of
     * generateWebViewAuthToken; the selection asks for exactly the two fields that
     * GenerateWebViewAuthToken holds.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation GenerateWebViewAccessToken(\$flow: String!) { generateWebViewAuthToken(role: \$flow) { accessToken accessTokenExpiresAt } }"
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = GenerateWebViewAccessTokenMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Mutation_root.type
  )
    .selections(selections = GenerateWebViewAccessTokenMutationSelections.__root)
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = GenerateWebViewAccessTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class GenerateWebViewAuthToken(
    val accessToken: String,
    val accessTokenExpiresAt: String
  )

  data class Data(
    val generateWebViewAuthToken: GenerateWebViewAuthToken
  ) : Mutation.Data
}
