/*
 * Describes an upsert of a device record that supplies type and registrationId and reads back
 * deviceToken.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.UserDevice

public object InsertUserDeviceMutationSelections {
  private val __insert_userDevice_one: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deviceToken",
      type = GraphQLString.type
    ).build()
  )

  /**
   * When the insert collides on constraint userDevice_userId_type_key, the existing row is kept
   * and only its registrationId is overwritten, so repeating the call updates the row instead of
   * adding one. deviceToken is not written here, and both it and the result object are nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "insert_userDevice_one",
      type = UserDevice.type
    ).arguments(listOf(
        CompiledArgument("object", mapOf(
            "type" to CompiledVariable("type"),
            "registrationId" to CompiledVariable("registrationId")
          )),
        CompiledArgument("on_conflict", mapOf(
            "update_columns" to listOf(
              "registrationId"
            ),
            "constraint" to "userDevice_userId_type_key"
          ))
      )).selections(__insert_userDevice_one).build()
  )
}
