/*
 * Describes the selections for a mutation that writes the phoneIdComm column through update_user
 * and reads that column back from each returned row. The value comes from the identityCommitment
 * variable. The three private lists nest innermost first and must keep that declaration order so
 * each is initialised before it is nested. __root returns the outer list.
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
public object UpdatePhoneIdentityCommitmentMutationSelections {
  /**
   * phoneIdComm is nullable, unlike the non-null list of non-null users that holds it.
   */
  private val returningSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "phoneIdComm",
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
   * update_user is nullable, so a response may omit it. Whenever it is present, the returning list
   * inside must be present too.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "update_user",
          type = User_mutation_response.type
      )
      .arguments(listOf(
          CompiledArgument("_set", mapOf("phoneIdComm" to CompiledVariable("identityCommitment"))),
          CompiledArgument("where", emptyMap<String, Any?>())
      ))
      .selections(updateUserSelections)
      .build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
