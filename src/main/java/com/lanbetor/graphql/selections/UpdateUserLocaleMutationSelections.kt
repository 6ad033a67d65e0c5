/*
 * Describes the selections for a mutation that sets the language column of one user through
 * update_user and reads back the stored language of each updated row. The locale variable supplies
 * the new value and userId selects the row. returningSelections sits inside updateUserSelections,
 * which sits inside rootSelections. They are declared in that order so each is initialised before
 * it is nested. __root returns the outer list.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.User
import com.lanbetor.graphql.type.User_mutation_response

@Suppress(
  "RemoveRedundantQualifierName",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "unused",
  "WeakerAccess",
)
public object UpdateUserLocaleMutationSelections {
  /**
   * language is nullable in the response even though it was just written, so code reading it must
   * handle null.
   */
  private val returningSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "language",
          type = GraphQLString.type
      ).build()
  )

  private val updateUserSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "returning",
          type = User.type.notNull().list().notNull()
      )
      .selections(returningSelections)
      .build()
  )

  /**
   * The variable names differ from the columns: locale fills language, and userId is compared with
   * _eq against id. For example, locale="en" and userId=U send _set {language: "en"} and where
   * {id: {_eq: U}}.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "update_user",
          type = User_mutation_response.type
      )
      .arguments(listOf(
          CompiledArgument("_set", mapOf("language" to CompiledVariable("locale"))),
          CompiledArgument("where", mapOf("id" to mapOf("_eq" to CompiledVariable("userId"))))
      ))
      .selections(updateUserSelections)
      .build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
