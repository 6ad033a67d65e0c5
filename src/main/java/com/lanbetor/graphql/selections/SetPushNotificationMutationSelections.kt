package com.lanbetor.graphql.selections

import com.lanbetor.graphql.type.User
import com.lanbetor.graphql.type.User_mutation_response
import com.lanbetor.graphql.type.Uuid
import compiled.CompiledArgument
import compiled.CompiledField
import compiled.list
import compiled.nonNull
import com.apollographql.apollo3.api.CompiledSelection
import variable.CompiledVariable

object SetPushNotificationMutationSelections {
  private val returning: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Uuid.type.nonNull()
    ).build()
  )

  /**
   * Only the ids of the updated rows are asked for.
   */
  private val updateUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "returning",
      type = User.type.nonNull().list().nonNull()
    ).selections(returning).build()
  )

  /**
   * The toggle variable is sent as isPushNotificationsEnabled inside _set. The where argument is
   * an empty object, so the client adds no row filter of its own.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "update_user",
    type = User_mutation_response.type
  ).arguments(listOf(
    CompiledArgument("_set", mapOf<String, Any?>("isPushNotificationsEnabled" to CompiledVariable("toggle"))),
    CompiledArgument("where", emptyMap<String, Any?>())
  )).selections(updateUser).build())
}
