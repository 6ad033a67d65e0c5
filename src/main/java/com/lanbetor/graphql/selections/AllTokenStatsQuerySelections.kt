/*
 * Describes one query that fetches tokenStats five times for the same token variable, once per
 * period from hourly to yearly, and returns each result under its own alias. Every copy selects
 * __typename and the TokenStatsFieldsSelections fragment, so all five results share one shape and
 * differ only by period.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.fragment.selections.TokenStatsFieldsSelections
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.TokenStats

public object AllTokenStatsQuerySelections {
  /**
   * Sub-selection for the hourly result; __typename lets the reader confirm the object is a
   * TokenStats before applying the shared fragment fields. The daily, weekly, monthly and yearly
   * lists below are identical copies, so a change to one has to be repeated in all five to keep
   * the results alike.
   */
  private val __tokenStatsHourly = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
      .build(),
    CompiledFragment.Builder(
      typeCondition = "TokenStats",
      possibleTypes = listOf("TokenStats")
    )
      .selections(TokenStatsFieldsSelections.__root)
      .build()
  )

  private val __tokenStatsDaily = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
      .build(),
    CompiledFragment.Builder(
      typeCondition = "TokenStats",
      possibleTypes = listOf("TokenStats")
    )
      .selections(TokenStatsFieldsSelections.__root)
      .build()
  )

  private val __tokenStatsWeekly = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
      .build(),
    CompiledFragment.Builder(
      typeCondition = "TokenStats",
      possibleTypes = listOf("TokenStats")
    )
      .selections(TokenStatsFieldsSelections.__root)
      .build()
  )

  private val __tokenStatsMonthly = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
      .build(),
    CompiledFragment.Builder(
      typeCondition = "TokenStats",
      possibleTypes = listOf("TokenStats")
    )
      .selections(TokenStatsFieldsSelections.__root)
      .build()
  )

  /**
   * Yearly copy, attached under the statsYearly alias; like the other four it pairs __typename
   * with the shared TokenStats fragment.
   */
  private val __tokenStatsYearly = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
      .build(),
    CompiledFragment.Builder(
      typeCondition = "TokenStats",
      possibleTypes = listOf("TokenStats")
    )
      .selections(TokenStatsFieldsSelections.__root)
      .build()
  )

  /**
   * All five entries query the same field name, and GraphQL rejects two same-named fields with
   * different arguments in one selection, so each takes an alias such as statsHourly that becomes
   * its key in the response. The field type has no notNull, so each of the five results may come
   * back null on its own. The token value is not fixed here but read from the query's token
   * variable at request time, while the period is a literal string per entry.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tokenStats",
      type = TokenStats.type
    )
      .arguments(listOf(CompiledArgument.Builder(
        name = "input",
        value = mapOf("period" to "hourly", "token" to CompiledVariable("token"))
      ).build()))
      .alias("statsHourly")
      .selections(__tokenStatsHourly)
      .build(),
    CompiledField.Builder(
      name = "tokenStats",
      type = TokenStats.type
    )
      .arguments(listOf(CompiledArgument.Builder(
        name = "input",
        value = mapOf("period" to "daily", "token" to CompiledVariable("token"))
      ).build()))
      .alias("statsDaily")
      .selections(__tokenStatsDaily)
      .build(),
    CompiledField.Builder(
      name = "tokenStats",
      type = TokenStats.type
    )
      .arguments(listOf(CompiledArgument.Builder(
        name = "input",
        value = mapOf("period" to "weekly", "token" to CompiledVariable("token"))
      ).build()))
      .alias("statsWeekly")
      .selections(__tokenStatsWeekly)
      .build(),
    CompiledField.Builder(
      name = "tokenStats",
      type = TokenStats.type
    )
      .arguments(listOf(CompiledArgument.Builder(
        name = "input",
        value = mapOf("period" to "monthly", "token" to CompiledVariable("token"))
      ).build()))
      .alias("statsMonthly")
      .selections(__tokenStatsMonthly)
      .build(),
    CompiledField.Builder(
      name = "tokenStats",
      type = TokenStats.type
    )
      .arguments(listOf(CompiledArgument.Builder(
        name = "input",
        value = mapOf("period" to "yearly", "token" to CompiledVariable("token"))
      ).build()))
      .alias("statsYearly")
      .selections(__tokenStatsYearly)
      .build()
  )
}
