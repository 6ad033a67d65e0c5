package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.MeOutput
import com.lanbetor.graphql.type.UserErrorCode
import com.apollographql.apollo3.api.notNull

/**
 * GraphQL selections
 */
object MyIdCommQuerySelections {
  /**
   * Declared before __root on purpose. An object's properties initialise in declaration order, so
   * moving this list below __root would hand __root a null list. The four names must match fields
   * on MeOutput.
   */
  private val __me: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      "success",
      GraphQLBoolean.type.notNull(),
      ).build(),
      CompiledField.Builder(
      "error",
      GraphQLString.type,
      ).build(),
      CompiledField.Builder(
      "errorCode",
      UserErrorCode.type,
      ).build(),
      CompiledField.Builder(
      "idComm",
      GraphQLString.type,
      ).build()
  )

  /**
   * Wraps the four fields in the single me selection. A field added to __me reaches the request
   * only through this root.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("me", MeOutput.type).selections(__me).build())
}
