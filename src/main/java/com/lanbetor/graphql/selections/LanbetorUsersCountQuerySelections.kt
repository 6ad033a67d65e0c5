package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.Bigint
import com.lanbetor.graphql.type.VestingActivationsFeed

object LanbetorUsersCountQuerySelections {
  // Field arguments: name, type, condition, arguments, selections
  private val vestingActivationsFeed: List<CompiledSelection> = listOf(
    CompiledField(
      "count",
      Bigint.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Requested without arguments or filter. Each element selects only count, whose Bigint type
   * lacks the notNull() wrapper used on the list.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField(
      "vestingActivationsFeed",
      VestingActivationsFeed.type.notNull().list().notNull(),
      emptyList(),
      emptyList(),
      vestingActivationsFeed
    )
  )

  public val __root: List<CompiledSelection>
    get() = root
}
