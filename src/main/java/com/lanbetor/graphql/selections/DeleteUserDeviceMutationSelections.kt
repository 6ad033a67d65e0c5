package com.lanbetor.graphql.selections

import airdrops.AirdropsModuleFactory

import androidx.fragment.app.e1_2

import app.flow2.FlowHelpers
import app.installations.InstallationsComponent

import com.apollographql.apollo3.api.CompiledSelection

import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.UserDevice
import com.lanbetor.graphql.type.UserDevice_mutation_response

import helpers.ArgumentHelpers

import k7.i_2
import k7.k_2


/** Compiled selections of the delete_userDevice mutation. */
object DeleteUserDeviceMutationSelections {
  /**
   * registrationId is the only value read back for each deleted device.
   */
  private val __returning: List<CompiledSelection> = run {
    val name = "registrationId"
    val type = e1_2.e(GraphQLString.Companion, name, "name", "type")
    listOf<CompiledSelection>(i_2(name, type, emptyList(), emptyList(), emptyList()))
  }

  private val __delete_userDevice: List<CompiledSelection> = run {
    val name = "returning"
    val type = k_2.b(k_2.a(k_2.b(UserDevice.type)))
    InstallationsComponent.fieldSelections(
        name,
        type,
        emptyList(),
        emptyList(),
        __returning
    )
  }

  val __root: List<CompiledSelection> = run {
    val name = "delete_userDevice"
    val type = UserDevice_mutation_response.type
    val fieldList = AirdropsModuleFactory.newList()
    // where: userId { _eq: $userId }
    val where = mapOf("userId" to mapOf("_eq" to g2.a_2("userId")))
    // The filter tests userId alone, so one call removes every device row of that user. The
    // returning field then lists one registrationId per removed row.
    FlowHelpers.objectFieldSelections(
        name,
        type,
        fieldList,
        ArgumentHelpers.whereArguments(where, "arguments", __delete_userDevice, "selections"),
        __delete_userDevice
    )
  }
}
