/*
 * Holds the compiled selection tree for the resolveIntoPublicKeys query. It takes the ens and
 * phoneNumbers variables and returns a list of entries. Each entry has nullable ens, phoneNumber
 * and walletAddress strings plus a non-null status.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.ResolveIntoPublicKeysOutput
import com.lanbetor.graphql.type.Status

object ResolveIntoPublicKeysQuerySelections {
  private val __resolveIntoPublicKeys: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "ens",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "phoneNumber",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "walletAddress",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "status",
      type = Status.type.notNull()
  ).build())

  /**
   * The list may be null but its elements may not. ens and phoneNumbers are passed as two separate
   * variable references, not wrapped in one input object, so each maps straight to an operation
   * variable of the same name.
   */
  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "resolveIntoPublicKeys",
      type = ResolveIntoPublicKeysOutput.type.notNull().list()
  ).arguments(listOf(CompiledArgument.Builder(name="ens",
      value = CompiledVariable("ens")).build(), CompiledArgument.Builder(name="phoneNumbers",
      value = CompiledVariable("phoneNumbers")).build()))
      .selections(__resolveIntoPublicKeys)
      .build())
  }
