package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.AgentProfile
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Uuid
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable

/**
 * GraphQL selections
 */
object DorbeFenMerchantsQuerySelections {
  /**
   * Declared ahead of __root, so it is already set when __root is built. Only userId is wrapped in
   * CompiledTypes.notNull. isVerified is a plain Boolean and can come back null, so callers must
   * not treat a missing value as false.
   */
  private val __agentProfile: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      "userId",
      Uuid.type.notNull(),
      ).build(),
      CompiledField.Builder(
      "averageTimeToProcess",
      GraphQLString.type,
      ).build(),
      CompiledField.Builder(
      "displayName",
      GraphQLString.type.notNull(),
      ).build(),
      CompiledField.Builder(
      "publicPhone",
      GraphQLString.type,
      ).build(),
      CompiledField.Builder(
      "walletAddress",
      GraphQLString.type,
      ).build(),
      CompiledField.Builder(
      "isVerified",
      GraphQLBoolean.type,
      ).build(),
      CompiledField.Builder(
      "minDeposit",
      GraphQLString.type.notNull(),
      ).build(),
      CompiledField.Builder(
      "maxDeposit",
      GraphQLString.type.notNull(),
      ).build(),
      CompiledField.Builder(
      "minWithdraw",
      GraphQLString.type.notNull(),
      ).build(),
      CompiledField.Builder(
      "maxWithdraw",
      GraphQLString.type.notNull(),
      ).build(),
      CompiledField.Builder(
      "mpesaAddress",
      GraphQLString.type,
      ).build(),
      CompiledField.Builder(
      "legalName",
      GraphQLString.type,
      ).build(),
      CompiledField.Builder(
      "avatarUrl",
      GraphQLString.type,
      ).build()
  )

  // where: country _eq $country
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("agentProfile", AgentProfile.type.notNull().list().notNull()).arguments(listOf(CompiledArgument.Builder("where",
        mapOf(
          "country" to mapOf(
            "_eq" to CompiledVariable("country")
          )
        ),
      ).build())).selections(__agentProfile).build())
}
