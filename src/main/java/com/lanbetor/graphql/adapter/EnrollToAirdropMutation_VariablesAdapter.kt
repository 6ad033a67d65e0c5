/*
 * Serializes the variables of an enrollment mutation into the GraphQL request body. Serialization
 * only goes one way. toJson writes a single "dropId" string field taken from the mutation value,
 * and fromJson always throws. toJson writes only the name-value pair, so the enclosing JSON object
 * must already be open when it runs.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.EnrollToAirdropMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier",
    "CanBeVal", "PrivatePropertyName", "EnumEntryName", "ClassName", "FunctionName",
    "FunctionNameMinLength", "FunctionParameterNaming", "PropertyUsedBeforeDeclaration",
    "RemoveRedundantQualifierName", "UseExpressionBody", "HasPlatformType", "RedundantVisibilityModifier",
    "LocalVariableName", "RedundantCurlyBraces", "MoveLambdaOutsideParentheses",
    "DEPRECATION", "RemoveEmptyPrimaryConstructor", "ObjectPropertyName",
    "UnusedImport", "ConstPropertyName", "MemberVisibilityCanBePrivate"
)
object EnrollToAirdropMutation_VariablesAdapter : Adapter<EnrollToAirdropMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnrollToAirdropMutation {
    // Variables are only ever written into a request, never parsed back from a response, so any
    // attempt to read them fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EnrollToAirdropMutation) {
    // The JSON key must match the variable name declared by the operation. StringAdapter writes
    // the value as a JSON string, and dropId is non-null here.
    writer.name("dropId")
    StringAdapter.toJson(writer, customScalarAdapters, value.dropId)
  }
}
