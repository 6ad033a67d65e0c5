/*
 * Holds the compiled selection tree for the resolveIntoPhoneNumbers query. One root field takes
 * the walletAddresses variable and returns a list of entries. Each entry has three nullable
 * strings and a non-null status enum.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.ResolveIntoPhoneNumbersOutput
import com.lanbetor.graphql.type.Status

object ResolveIntoPhoneNumbersQuerySelections {
  /**
   * Only status is non-null here; publicKey, phoneNumber and walletAddress may each be null in any
   * entry.
   */
  private val __resolveIntoPhoneNumbers: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "publicKey",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "phoneNumber",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "status",
      type = Status.type.notNull()
  ).build(), CompiledField.Builder(
      name = "walletAddress",
      type = GraphQLString.type
  ).build())

  /**
   * notNull().list() makes the elements non-null but leaves the list itself nullable. The field
   * can therefore be null, but any list it returns holds no null entries.
   */
  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "resolveIntoPhoneNumbers",
      type = ResolveIntoPhoneNumbersOutput.type.notNull().list()
  ).arguments(listOf(CompiledArgument.Builder(name="walletAddresses",
      value = CompiledVariable("walletAddresses")).build()))
      .selections(__resolveIntoPhoneNumbers)
      .build())
  }
