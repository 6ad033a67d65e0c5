/*
 * Describes the fields a query reads through the me root field: a non-null success flag, optional
 * error text and error code, and the user's idComm. Both lists are object properties initialised
 * top to bottom, so __me must stay above __root, which nests it.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.MeOutput
import com.lanbetor.graphql.type.UserErrorCode

/**
 * GraphQL selections
 */
object MyIdCommQuerySelections {
  /**
   * Only success is wrapped in notNull(), so error, errorCode and idComm can each come back null.
   */
  private val __me: List<CompiledSelection> = listOf(
      CompiledField(
      "success",
      GraphQLBoolean.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "error",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "errorCode",
      UserErrorCode.type,
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "idComm",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
      )
  )

  /**
   * me takes no arguments and its MeOutput type is nullable, so the whole object can be missing
   * from a response.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField(
      "me",
      MeOutput.type,
      emptyList(),
      emptyList(),
      __me
  ))
}
