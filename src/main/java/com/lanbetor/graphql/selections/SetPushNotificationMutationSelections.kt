/*
 * Describes the response shape of a mutation that sets the user's push-notification flag. The root
 * update_user field is nullable, its returning list holds each updated user's id, and the toggle
 * variable feeds the _set argument.
 */
package com.lanbetor.graphql.selections

import com.lanbetor.graphql.type.User
import com.lanbetor.graphql.type.User_mutation_response
import com.lanbetor.graphql.type.Uuid
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object SetPushNotificationMutationSelections {
  /**
   * Declared before updateUser and __root because object properties initialize top to bottom;
   * moving it below them would pass a null list to selections().
   */
  private val returning: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Uuid.type.notNull()
    ).build()
  )

  private val updateUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "returning",
      type = User.type.notNull().list().notNull()
    ).selections(returning).build()
  )

  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "update_user",
    type = User_mutation_response.type
  ).arguments(listOf(
    CompiledArgument("_set", mapOf<String, Any?>("isPushNotificationsEnabled" to CompiledVariable("toggle"))),
    CompiledArgument("where", emptyMap<String, Any?>())
  )).selections(updateUser).build())
}
