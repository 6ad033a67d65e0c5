/*
 * Describes the selections for a mutation that marks a token as favourite or not through
 * setIsFavourite and reads back a non-null success flag. Both inputs travel in one input object,
 * and __root returns the outer list holding the nested success selection.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.SetIsFavouriteOutput

@Suppress(
  "RemoveRedundantQualifierName",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "unused",
  "WeakerAccess",
)
public object UpdateTokenFavouriteMutationSelections {
  private val setIsFavouriteSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "success",
          type = GraphQLBoolean.type.notNull()
      ).build()
  )

  /**
   * The token key is bound to the symbol variable, while isFavourite keeps the same name on both
   * sides. For example, variables symbol="ABC" and isFavourite=true send the input {isFavourite:
   * true, token: "ABC"}.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "setIsFavourite",
          type = SetIsFavouriteOutput.type.notNull()
      )
      .arguments(listOf(
          CompiledArgument("input", mapOf("isFavourite" to CompiledVariable("isFavourite"), "token" to CompiledVariable("symbol")))
      ))
      .selections(setIsFavouriteSelections)
      .build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
