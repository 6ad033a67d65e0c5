/*
 * Describes the selections for a mutation that sets the isDiscoverableByPhoneNumber flag of the
 * user whose id matches a variable. It reads back only the count of affected rows. No returning
 * list is requested, so the response carries no user fields.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLInt
import com.lanbetor.graphql.type.User_mutation_response

@Suppress(
  "RemoveRedundantQualifierName",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "unused",
  "WeakerAccess",
)
public object UserDiscoverableByPhoneNumberMutationSelections {
  /**
   * affected_rows is the sole field requested, a non-null integer. A caller therefore learns how
   * many rows changed, but not their new values.
   */
  private val updateUserSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "affected_rows",
          type = GraphQLInt.type.notNull()
      ).build()
  )

  /**
   * The discoverable variable fills the isDiscoverableByPhoneNumber column, and the id variable is
   * matched against id with _eq. update_user itself is nullable.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "update_user",
          type = User_mutation_response.type
      )
      .arguments(listOf(
          CompiledArgument("_set", mapOf("isDiscoverableByPhoneNumber" to CompiledVariable("discoverable"))),
          CompiledArgument("where", mapOf("id" to mapOf("_eq" to CompiledVariable("id"))))
      ))
      .selections(updateUserSelections)
      .build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
