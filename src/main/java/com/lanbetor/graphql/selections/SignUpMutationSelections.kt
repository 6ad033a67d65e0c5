/*
 * Describes the signUp mutation's response shape: one non-null SignUpOutput root field taking
 * eight arguments and selecting nine scalar subfields. Each argument is bound to the operation
 * variable of the same name.
 */
package com.lanbetor.graphql.selections

import com.lanbetor.graphql.type.AuthErrorCode
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.SignUpOutput
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object SignUpMutationSelections {
  /**
   * Leaf scalars only, so no nested selections are attached. Only success is non-null; id,
   * accessToken, error and errorCode may all be null, so callers should branch on success rather
   * than on the presence of a token.
   */
  private val signUp: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "accessToken",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "verifiedAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "error",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "errorCode",
      type = AuthErrorCode.type
    ).build(),
    CompiledField.Builder(
      name = "expiresAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "currentExperimentVariant",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "publicKeyId",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each argument holds a CompiledVariable instead of a value, so the challenge, signature and the
   * other inputs come from the operation's variables when it runs; renaming a variable here
   * without renaming it in the operation breaks that binding.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "signUp",
    type = SignUpOutput.type.notNull()
  ).arguments(listOf(
    CompiledArgument("challenge", CompiledVariable("challenge")),
    CompiledArgument("deviceFingerprint", CompiledVariable("deviceFingerprint")),
    CompiledArgument("eoaAddress", CompiledVariable("eoaAddress")),
    CompiledArgument("gsfId", CompiledVariable("gsfId")),
    CompiledArgument("network", CompiledVariable("network")),
    CompiledArgument("signature", CompiledVariable("signature")),
    CompiledArgument("userAgent", CompiledVariable("userAgent")),
    CompiledArgument("visitorId", CompiledVariable("visitorId"))
  )).selections(signUp).build())
}
