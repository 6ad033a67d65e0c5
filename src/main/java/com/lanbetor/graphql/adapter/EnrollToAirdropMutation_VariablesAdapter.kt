package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.EnrollToAirdropMutation
import k7.b_2
import k7.d_2
import k7.o_2
import o7.f_2
import o7.g_2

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
/**
 * Serialises this mutation's variables. Only the write direction is usable.
 */
object EnrollToAirdropMutation_VariablesAdapter : b_2<EnrollToAirdropMutation> {
  /**
   * Always throws IllegalStateException, so this adapter can never decode a response.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: o_2): EnrollToAirdropMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: o_2, value: EnrollToAirdropMutation) {
    // dropId is the only key written. Any variable added to the mutation needs its own key and
    // value pair here.
    writer.Y("dropId")
    d_2.a.toJson(writer, customScalarAdapters, value.dropId)
  }
}
