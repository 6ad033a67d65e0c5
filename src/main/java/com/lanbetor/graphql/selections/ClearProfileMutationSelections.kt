package com.lanbetor.graphql.selections

import androidx.fragment.app.e1_2

import app.flow2.FlowHelpers

import com.apollographql.apollo3.api.CompiledSelection

import com.lanbetor.graphql.type.ClearProfileOutput
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLID
import com.lanbetor.graphql.type.GraphQLString

import confirmation.ConfirmationScreen

import k7.i_2


/** Compiled selections of the clearProfile mutation. */
object ClearProfileMutationSelections {
  /**
   * The three fields take three different type builders. Keep each builder paired with its field
   * name when editing or adding one.
   */
  private val __clearProfile: List<CompiledSelection> = run {
    val name = "success"
    val type = ConfirmationScreen.nonNullFieldType(GraphQLBoolean.Companion, name, "name", "type")
    val __success = i_2(name, type, emptyList(), emptyList(), emptyList())

    val name0 = "executedAt"
    val type0 = e1_2.e(GraphQLString.Companion, name0, "name", "type")
    val __executedAt = i_2(name0, type0, emptyList(), emptyList(), emptyList())

    val name1 = "requestId"
    val type1 = GraphQLID.type
    val __requestId = i_2(name1, type1, emptyList(), emptyList(), emptyList())

    listOf<CompiledSelection>(
            __success, __executedAt, __requestId
    )
  }

  /**
   * This must stay below __clearProfile, because object properties initialise top to bottom.
   * Reading the list earlier would see null.
   */
  val __root: List<CompiledSelection> = run {
    val name = "clearProfile"
    val type = ClearProfileOutput.type
    FlowHelpers.objectFieldSelections(
        name,
        type,
        emptyList(),
        emptyList(),
        __clearProfile
    )
  }
}
