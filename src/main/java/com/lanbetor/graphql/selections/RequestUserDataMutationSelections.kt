/*
 * Holds the compiled selection tree for the requestPersonalData mutation. The email variable is
 * its only argument, and the non-null success flag is its only selection.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.RequestPersonalDataOutput

object RequestUserDataMutationSelections {
  private val __requestPersonalData: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
  ).build())

  /**
   * Unlike its child field, the root type is nullable, so a response may carry null here instead
   * of an object.
   */
  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "requestPersonalData",
      type = RequestPersonalDataOutput.type
  ).arguments(listOf(CompiledArgument.Builder(name="email",
      value = CompiledVariable("email")).build()))
      .selections(__requestPersonalData)
      .build())
  }
