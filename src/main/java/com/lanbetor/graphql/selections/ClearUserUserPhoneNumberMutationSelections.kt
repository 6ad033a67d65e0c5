package com.lanbetor.graphql.selections

import app.installations.InstallationsComponent

import com.apollographql.apollo3.api.CompiledSelection

import com.lanbetor.graphql.type.DeleteUserPhoneNumberOutput
import com.lanbetor.graphql.type.GraphQLBoolean

import confirmation.ConfirmationScreen

import k7.k_2


/** Compiled selections of the deleteUserPhoneNumber mutation. */
object ClearUserUserPhoneNumberMutationSelections {
  /**
   * Only success is selected, so no other part of the output reaches the client.
   */
  private val __deleteUserPhoneNumber: List<CompiledSelection> = run {
    val name = "success"
    val type = ConfirmationScreen.nonNullFieldType(GraphQLBoolean.Companion, name, "name", "type")
    InstallationsComponent.fieldSelections(name, type, emptyList(), emptyList(), emptyList())
  }

  /**
   * This is declared after the child list because object properties initialise in order, and the
   * list is passed here twice.
   */
  val __root: List<CompiledSelection> = run {
    val name = "deleteUserPhoneNumber"
    val type = k_2.b(DeleteUserPhoneNumberOutput.type)
    InstallationsComponent.fieldSelections(
        name,
        type,
        emptyList(),
        emptyList(),
        __deleteUserPhoneNumber
    )
  }
}
