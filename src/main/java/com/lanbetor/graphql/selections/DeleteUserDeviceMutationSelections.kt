/*
 * Compiled selections of the delete_userDevice mutation, which deletes by a where filter on userId
 * and reads back the registrationId of each returned device. The selections nest three deep: the
 * root response object, its non-null returning list, then the nullable registrationId string on
 * each UserDevice. Each child list is declared above the field that embeds it.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledCondition


import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.UserDevice
import com.lanbetor.graphql.type.UserDevice_mutation_response



/** Compiled selections of the delete_userDevice mutation. */
object DeleteUserDeviceMutationSelections {
  private val __returning: List<CompiledSelection> = run {
    val name = "registrationId"
    val type = GraphQLString.type
    listOf<CompiledSelection>(CompiledField.Builder(name, type).build())
  }

  private val __delete_userDevice: List<CompiledSelection> = run {
    val name = "returning"
    // The type is [UserDevice!]!: neither the list nor its items may be null, though an empty list
    // still fits.
    val type = UserDevice.type.notNull().list().notNull()
    listOf(CompiledField(
        name,
        type,
        emptyList(),
        emptyList(),
        __returning
    ))
  }

  val __root: List<CompiledSelection> = run {
    val name = "delete_userDevice"
    val type = UserDevice_mutation_response.type
    val fieldList = emptyList<CompiledCondition>()
    // where: userId { _eq: $userId }
    val where = mapOf("userId" to mapOf("_eq" to CompiledVariable("userId")))
    // The where map is the only argument, and $userId is filled in from the operation variables
    // when the mutation runs.
    listOf(CompiledField(
        name,
        type,
        fieldList,
        listOf(CompiledArgument("where", where)),
        __delete_userDevice
    ))
  }
}
