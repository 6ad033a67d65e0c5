package com.lanbetor.graphql.selections

import androidx.activity.e_2
import androidx.fragment.app.d1_2

import app.installations.InstallationsComponent
import app.storage.LegacyHelpers

import com.apollographql.apollo3.api.CompiledSelection

import com.lanbetor.graphql.fragment.selections.DropDetailsFieldsSelections
import com.lanbetor.graphql.type.DropsOutput
import com.lanbetor.graphql.type.GraphQLString

import k7.i_2
import k7.k_2


/** Compiled selections of the drops query. */
object DropsQuerySelections {
  private val __drops: List<CompiledSelection> = listOf<CompiledSelection>(
    run {
      // __typename is selected first so each returned item can be checked against the DropsOutput
      // type condition below.
      val name = "__typename"
      val type = d1_2.c(GraphQLString.Companion, name, "name", "type")
      i_2(name, type, emptyList(), emptyList(), emptyList())
    }, run {
      // inline fragment on DropsOutput carrying the drop detail fields
      val typeCondition = "DropsOutput"
      // The drop detail fields apply only to items whose type is DropsOutput. Items of any other
      // type carry just __typename.
      val possibleTypes = LegacyHelpers.possibleTypes("DropsOutput", typeCondition, "typeCondition", "possibleTypes")
      val typeConditions = emptyList<Any>()
      val selections = DropDetailsFieldsSelections.__root
      e_2.d(selections, "selections", typeCondition, possibleTypes, typeConditions, selections)
    }
  )

  val __root: List<CompiledSelection> = run {
    val name = "drops"
    val type = k_2.b(k_2.a(k_2.b(DropsOutput.type)))
    InstallationsComponent.fieldSelections(
        name,
        type,
        emptyList(),
        emptyList(),
        __drops
    )
  }
}
