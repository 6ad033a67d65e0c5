/*
 * Holds a three-level compiled selection tree for the update_user mutation. The root takes a _set
 * object and a where object, its result selects the returning list of users, and each user selects
 * only its non-null id. The private lists are declared innermost first, since each initializer
 * reads the list declared above it.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.User
import com.lanbetor.graphql.type.User_mutation_response
import com.lanbetor.graphql.type.Uuid

object SetPriceAlertNotificationMutationSelections {
  private val __returning: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "id",
      type = Uuid.type.notNull()
  ).build())

  /**
   * returning is a non-null list of non-null users, so when the response object exists neither the
   * list nor any element may be null.
   */
  private val __update_user: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "returning",
      type = User.type.notNull().list().notNull()
  ).selections(__returning)
      .build())

  /**
   * _set maps isPriceAlertNotificationsEnabled to the toggle variable, while where is sent as an
   * empty map with no variables; the root type itself is nullable.
   */
  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "update_user",
      type = User_mutation_response.type
  ).arguments(listOf(CompiledArgument.Builder(name="_set",
      value = mapOf<String, Any?>("isPriceAlertNotificationsEnabled" to CompiledVariable("toggle"))).build(), CompiledArgument.Builder(name="where",
      value = emptyMap<String, Any?>()).build()))
      .selections(__update_user)
      .build())
  }
