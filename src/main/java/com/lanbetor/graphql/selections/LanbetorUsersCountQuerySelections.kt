package com.lanbetor.graphql.selections

import app.locale.f_2
import com.lanbetor.graphql.type.Bigint
import com.lanbetor.graphql.type.VestingActivationsFeed
import k7.i_2
import k7.k_2

object LanbetorUsersCountQuerySelections {
  // Field arguments: name, type, condition, arguments, selections
  private val vestingActivationsFeed: List<f_2> = listOf(
    i_2(
      "count",
      Bigint.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Requested without arguments or filter. Each element selects only count, whose Bigint type
   * lacks the k_2.b wrapper used on the list.
   */
  private val root: List<f_2> = listOf(
    i_2(
      "vestingActivationsFeed",
      k_2.b(k_2.a(k_2.b(VestingActivationsFeed.type))),
      emptyList(),
      emptyList(),
      vestingActivationsFeed
    )
  )

  public val __root: List<f_2>
    get() = root
}
