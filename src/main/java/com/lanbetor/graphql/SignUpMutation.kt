/*
 * Describes a GraphQL sign-up mutation for an Apollo Kotlin client: the constructor holds the
 * operation variables, and the members give the client what it needs to send the request and read
 * the reply. Variables are written to JSON through SignUpMutation_VariablesAdapter, and the
 * response is parsed into Data and SignUp through SignUpMutation_ResponseAdapter. The companion
 * supplies the id, name and query text.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.SignUpMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.SignUpMutation_VariablesAdapter
import com.lanbetor.graphql.selections.SignUpMutationSelections
import com.lanbetor.graphql.type.AuthErrorCode
import com.lanbetor.graphql.type.Mutation_root
import com.lanbetor.graphql.type.NetworkEnum
import com.lanbetor.graphql.type.UserAgentInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * visitorId and eoaAddress default to Optional.Absent, so callers can leave them out entirely
 * rather than sending an explicit null via Optional.Present(null).
 */
data class SignUpMutation(
  val challenge: String,
  val signature: String,
  val deviceFingerprint: String,
  val visitorId: Optional<String?> = Optional.Absent,
  val eoaAddress: Optional<String?> = Optional.Absent,
  val gsfId: String,
  val userAgent: UserAgentInput,
  val network: NetworkEnum
) : Mutation<SignUpMutation.Data> {
  /**
   * obj() wraps the generated object adapter, so the JSON reply is read into a Data instance.
   */
  override fun adapter(): Adapter<Data> = SignUpMutation_ResponseAdapter.Data.obj()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      SignUpMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Builds the field tree for the root "data" field of type Mutation_root from the generated
   * selections.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name="data",
      type=Mutation_root.Companion.type
    ).selections(SignUpMutationSelections.__root).build()
  }

  data class Data(
    val signUp: SignUp
  ) : Mutation.Data

  /**
   * Every field except success is nullable, so callers must null-check them before use.
   */
  data class SignUp(
    val id: String?,
    val success: Boolean,
    val accessToken: String?,
    val verifiedAt: String?,
    val error: String?,
    val errorCode: AuthErrorCode?,
    val expiresAt: String?,
    val currentExperimentVariant: String?,
    val publicKeyId: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "32ccb1f1e9f8c063c521c6c6c9176079711db87a717289c4900da83d962ab67e"

    const val OPERATION_NAME: String = "SignUp"

    /**
     * ${'$'} yields a literal dollar sign. Variables marked ! match the non-Optional constructor
     * parameters, while visitorId and eoaAddress stay nullable.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation SignUp(${'$'}challenge: String!, ${'$'}signature: String!, ${'$'}deviceFingerprint: String!, ${'$'}visitorId: String, ${'$'}eoaAddress: String, ${'$'}gsfId: String!, ${'$'}userAgent: UserAgentInput!, ${'$'}network: NetworkEnum!) { signUp(challenge: ${'$'}challenge, signature: ${'$'}signature, deviceFingerprint: ${'$'}deviceFingerprint, visitorId: ${'$'}visitorId, eoaAddress: ${'$'}eoaAddress, gsfId: ${'$'}gsfId, userAgent: ${'$'}userAgent, network: ${'$'}network) { id success accessToken verifiedAt error errorCode expiresAt currentExperimentVariant publicKeyId } }"
  }
}
