/*
 * Describes the selections for a mutation that sets one user's isFullDataOptInEnabled flag through
 * update_user and reads back the changed rows. Each returned user reports its id,
 * fullDataConsentAt and the flag just written. The three private lists are nested innermost first.
 * Kotlin initialises object properties in declaration order, so each list must stay above the one
 * that uses it. __root exposes the outer list.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.Timestamptz
import com.lanbetor.graphql.type.User
import com.lanbetor.graphql.type.User_mutation_response
import com.lanbetor.graphql.type.Uuid

@Suppress(
  "RemoveRedundantQualifierName",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "unused",
  "WeakerAccess",
)
public object UpdateFullDataConsentAtMutationSelections {
  /**
   * fullDataConsentAt is the only nullable field in this list, so it may come back null, while id
   * and the flag are declared non-null.
   */
  private val returningSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = Uuid.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "fullDataConsentAt",
          type = Timestamptz.type
      ).build(),
      CompiledField.Builder(
          name = "isFullDataOptInEnabled",
          type = GraphQLBoolean.type.notNull()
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
   * update_user itself is nullable, unlike the non-null returning list inside it. _set writes only
   * isFullDataOptInEnabled. where keeps rows whose id equals the userId variable, so the
   * operation's variables are named userId and isFullDataOptInEnabled.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "update_user",
          type = User_mutation_response.type
      )
      .arguments(listOf(
          CompiledArgument("_set", mapOf("isFullDataOptInEnabled" to CompiledVariable("isFullDataOptInEnabled"))),
          CompiledArgument("where", mapOf("id" to mapOf("_eq" to CompiledVariable("userId"))))
      ))
      .selections(updateUserSelections)
      .build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
