/*
 * Describes the selections for a query that fetches the userVestingHistory list without arguments
 * and reads only the amount of each entry. The entry selection is nested under the root field, and
 * __root returns the outer list.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.UserVestingHistory

@Suppress(
  "RemoveRedundantQualifierName",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "unused",
  "WeakerAccess",
)
public object UserVestingHistoryQuerySelections {
  /**
   * amount is typed as a non-null string rather than a number, so any arithmetic on it needs the
   * value parsed first.
   */
  private val userVestingHistorySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "amount",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Both the list and every entry in it are non-null, so a result with no entries comes back as an
   * empty list, not null.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "userVestingHistory",
          type = UserVestingHistory.type.notNull().list().notNull()
      )
      .selections(userVestingHistorySelections)
      .build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
