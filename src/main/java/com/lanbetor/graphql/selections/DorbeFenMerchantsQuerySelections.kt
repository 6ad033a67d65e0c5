package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import com.lanbetor.graphql.type.AgentProfile
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Uuid

/**
 * GraphQL selections
 */
object DorbeFenMerchantsQuerySelections {
  /**
   * Declared ahead of __root, so it is already set when __root is built. Only userId is wrapped in
   * notNull(). isVerified is a plain Boolean and can come back null, so callers must
   * not treat a missing value as false.
   */
  private val __agentProfile: List<CompiledSelection> = listOf(
      CompiledField(
      "userId",
      Uuid.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "averageTimeToProcess",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "displayName",
      GraphQLString.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "publicPhone",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "walletAddress",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "isVerified",
      GraphQLBoolean.type,
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "minDeposit",
      GraphQLString.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "maxDeposit",
      GraphQLString.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "minWithdraw",
      GraphQLString.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "maxWithdraw",
      GraphQLString.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "mpesaAddress",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "legalName",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "avatarUrl",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
      )
  )

  // where: country _eq $country
  val __root: List<CompiledSelection> = listOf(CompiledField(
      "agentProfile",
      AgentProfile.type.notNull().list().notNull(),
      emptyList(),
      listOf(CompiledArgument("where",
        mapOf(
          "country" to mapOf(
            "_eq" to CompiledVariable("country")
          )
        ),
      )),
      __agentProfile
  ))
}
