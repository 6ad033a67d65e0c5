package com.lanbetor.graphql.selections

import airdrops.AirdropsModuleFactory
import androidx.fragment.app.d1_2
import arguments.ArgumentLists
import com.apollographql.apollo3.api.CompiledSelection
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.MarbleOutput
import app.flow2.FlowHelpers
import k7.i_2
import k7.k_2
import progress.ProgressState

/** Type-safe selections for the GraphQL schema. */
public object MarbleQuerySelections {
  /**
   * Declared before the root, which reads it during object initialization. It is passed twice,
   * inside the arguments block and as the child list, so both always match.
   */
  private val marble: List<CompiledSelection> = listOf(
    i_2("marble", d1_2.c(GraphQLString, "marble", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("colors", k_2.b(k_2.a(GraphQLString.type)), emptyList(), emptyList(), emptyList()),
  )

  /**
   * The input object is filled from the seed and format variables.
   */
  public val __root: List<CompiledSelection> = FlowHelpers.rootSelection(
    "marble",
    MarbleOutput.type,
    AirdropsModuleFactory.emptyConditions(),
    ArgumentLists.singleArgument(
      "input",
      "name",
      mapOf(ProgressState.variablePair("seed", "seed"), ProgressState.variablePair("format", "format")),
      "arguments",
      marble,
      "selections",
    ),
    marble,
  )
}
