/*
 * Gives the compiled selection tree of the deleteUserPhoneNumber mutation: one non-null object
 * field whose only selection is a non-null success boolean.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledField


import com.lanbetor.graphql.type.DeleteUserPhoneNumberOutput
import com.lanbetor.graphql.type.GraphQLBoolean




/** Compiled selections of the deleteUserPhoneNumber mutation. */
object ClearUserUserPhoneNumberMutationSelections {
  /**
   * This list must stay above __root, which reads it while the object initialises from top to
   * bottom.
   */
  private val __deleteUserPhoneNumber: List<CompiledSelection> = run {
    val name = "success"
    val type = GraphQLBoolean.type.notNull()
    listOf(CompiledField.Builder(name, type).build())
  }

  val __root: List<CompiledSelection> = run {
    val name = "deleteUserPhoneNumber"
    // Both the root object and its success flag are declared non-null.
    val type = DeleteUserPhoneNumberOutput.type.notNull()
    listOf(CompiledField(
        name,
        type,
        emptyList(),
        emptyList(),
        __deleteUserPhoneNumber
    ))
  }
}
