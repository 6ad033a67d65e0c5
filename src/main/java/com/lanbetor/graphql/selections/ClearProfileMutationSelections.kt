package com.lanbetor.graphql.selections

import androidx.fragment.app.e1_2

import app.flow2.FlowHelpers

import app.locale.f_2

import com.lanbetor.graphql.type.ClearProfileOutput
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLID
import com.lanbetor.graphql.type.GraphQLString

import confirmation.ConfirmationScreen

import k7.i_2

import org.bouncycastle.jcajce.provider.digest.a_2

/** Compiled selections of the clearProfile mutation. */
object ClearProfileMutationSelections {
  /**
   * The three fields take three different type builders. Keep each builder paired with its field
   * name when editing or adding one.
   */
  private val __clearProfile: List<f_2> = run {
    val name = "success"
    val type = ConfirmationScreen.nonNullFieldType(GraphQLBoolean.Companion, name, "name", "type")
    val __success = i_2(name, type, emptyList(), emptyList(), emptyList())

    val name0 = "executedAt"
    val type0 = e1_2.e(GraphQLString.Companion, name0, "name", "type")
    val __executedAt = i_2(name0, type0, emptyList(), emptyList(), emptyList())

    val name1 = "requestId"
    val type1 = GraphQLID.type
    val __requestId = i_2(name1, type1, emptyList(), emptyList(), emptyList())

    listOf<f_2>(
            __success, __executedAt, __requestId
    )
  }

  /**
   * This must stay below __clearProfile, because object properties initialise top to bottom.
   * Reading the list earlier would see null.
   */
  val __root: List<f_2> = run {
    val name = "clearProfile"
    val type = ClearProfileOutput.type
    FlowHelpers.objectFieldSelections(
        name,
        type,
        emptyList(),
        a_2.b(__clearProfile, "selections"),
        __clearProfile
    )
  }
}
