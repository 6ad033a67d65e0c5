package com.lanbetor.graphql.selections

import androidx.fragment.app.e1_2
import com.apollographql.apollo3.api.CompiledSelection
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.MeOutput
import com.lanbetor.graphql.type.UserErrorCode
import confirmation.ConfirmationScreen
import app.flow2.FlowHelpers
import k7.i_2

/** Type-safe selections for the GraphQL schema. */
public object MeQuerySelections {
  /**
   * One list feeds both the selection set and the root's children, so adding a field here adds it
   * to both. It must stay above the root because object properties initialize in order.
   */
  private val me: List<CompiledSelection> = listOf(
    i_2("success", ConfirmationScreen.notNullType(GraphQLBoolean, "success", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("error", e1_2.e(GraphQLString, "error", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("errorCode", UserErrorCode.type, emptyList(), emptyList(), emptyList()),
    i_2("id", e1_2.e(GraphQLString, "id", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("lanbetorTag", e1_2.e(GraphQLString, "lanbetorTag", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("phoneNumber", e1_2.e(GraphQLString, "phoneNumber", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("displayName", e1_2.e(GraphQLString, "displayName", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("verifiedAt", e1_2.e(GraphQLString, "verifiedAt", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("publicKeyId", e1_2.e(GraphQLString, "publicKeyId", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("vestingMode", e1_2.e(GraphQLString, "vestingMode", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("publicKey", e1_2.e(GraphQLString, "publicKey", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("isDiscoverableByPhoneNumber", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
    i_2("eoaAddress", e1_2.e(GraphQLString, "eoaAddress", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("walletAddress", e1_2.e(GraphQLString, "walletAddress", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("idComm", e1_2.e(GraphQLString, "idComm", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("webAppMigrationStatus", e1_2.e(GraphQLString, "webAppMigrationStatus", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("polygonWalletStatus", e1_2.e(GraphQLString, "polygonWalletStatus", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("walletStatus", e1_2.e(GraphQLString, "walletStatus", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("webAppMigrationBalanceUsd", e1_2.e(GraphQLString, "webAppMigrationBalanceUsd", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("createdAt", e1_2.e(GraphQLString, "createdAt", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("phoneIdComm", e1_2.e(GraphQLString, "phoneIdComm", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("isPushNotificationsEnabled", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
    i_2("isPriceAlertNotificationsEnabled", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
    i_2("isFullDataOptInEnabled", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
  )

  /**
   * No arguments are passed. The outcome fields success, error and errorCode come back in the same
   * response as the profile fields.
   */
  public val __root: List<CompiledSelection> = FlowHelpers.rootSelection(
    "me",
    MeOutput.type,
    emptyList(),
    emptyList(),
    me,
  )
}
