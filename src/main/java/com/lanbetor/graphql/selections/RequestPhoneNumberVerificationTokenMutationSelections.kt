/*
 * Holds the compiled selection tree for the requestPhoneNumberVerificationToken mutation. It has
 * one non-null root field that takes two arguments bound to operation variables, and a single
 * non-null Boolean success selected beneath it.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.RequestPhoneNumberVerificationTokenOutput

object RequestPhoneNumberVerificationTokenMutationSelections {
  private val __requestPhoneNumberVerificationToken: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
  ).build())

  /**
   * Each argument is a top-level variable reference rather than an entry in an input object, so
   * hasAndroidAutocomplete and phoneNumber are resolved from the operation's variables by exactly
   * those names.
   */
  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "requestPhoneNumberVerificationToken",
      type = RequestPhoneNumberVerificationTokenOutput.type.notNull()
  ).arguments(listOf(CompiledArgument.Builder(name="hasAndroidAutocomplete",
      value = CompiledVariable("hasAndroidAutocomplete")).build(), CompiledArgument.Builder(name="phoneNumber",
      value = CompiledVariable("phoneNumber")).build()))
      .selections(__requestPhoneNumberVerificationToken)
      .build())
  }
