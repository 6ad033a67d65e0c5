/*
 * Describes the fields read from the nullable me object, which is selected without arguments. The
 * result carries a required success flag next to optional error, errorCode and user profile,
 * wallet and notification fields.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.MeOutput
import com.lanbetor.graphql.type.UserErrorCode

/** Type-safe selections for the GraphQL schema. */
public object MeQuerySelections {
  /**
   * Only success is non-null, and each of the other 23 fields may be null, so callers must treat
   * each one as optional. Timestamps such as createdAt and verifiedAt and the balance
   * webAppMigrationBalanceUsd are typed as strings, so any conversion to dates or numbers happens
   * outside these selections.
   */
  private val me: List<CompiledSelection> = listOf(
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("error", GraphQLString.type).build(),
    CompiledField.Builder("errorCode", UserErrorCode.type).build(),
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("lanbetorTag", GraphQLString.type).build(),
    CompiledField.Builder("phoneNumber", GraphQLString.type).build(),
    CompiledField.Builder("displayName", GraphQLString.type).build(),
    CompiledField.Builder("verifiedAt", GraphQLString.type).build(),
    CompiledField.Builder("publicKeyId", GraphQLString.type).build(),
    CompiledField.Builder("vestingMode", GraphQLString.type).build(),
    CompiledField.Builder("publicKey", GraphQLString.type).build(),
    CompiledField.Builder("isDiscoverableByPhoneNumber", GraphQLBoolean.type).build(),
    CompiledField.Builder("eoaAddress", GraphQLString.type).build(),
    CompiledField.Builder("walletAddress", GraphQLString.type).build(),
    CompiledField.Builder("idComm", GraphQLString.type).build(),
    CompiledField.Builder("webAppMigrationStatus", GraphQLString.type).build(),
    CompiledField.Builder("polygonWalletStatus", GraphQLString.type).build(),
    CompiledField.Builder("walletStatus", GraphQLString.type).build(),
    CompiledField.Builder("webAppMigrationBalanceUsd", GraphQLString.type).build(),
    CompiledField.Builder("createdAt", GraphQLString.type).build(),
    CompiledField.Builder("phoneIdComm", GraphQLString.type).build(),
    CompiledField.Builder("isPushNotificationsEnabled", GraphQLBoolean.type).build(),
    CompiledField.Builder("isPriceAlertNotificationsEnabled", GraphQLBoolean.type).build(),
    CompiledField.Builder("isFullDataOptInEnabled", GraphQLBoolean.type).build(),
  )

  /**
   * Uses the direct CompiledField constructor rather than the builder, with the me list as its
   * sub-selections. That list must stay declared above this property because object properties
   * initialize in source order.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField(
    "me",
    MeOutput.type,
    emptyList(),
    emptyList(),
    me,
  ))
}
