package com.lanbetor.graphql.selections

import androidx.fragment.app.d1_2
import androidx.fragment.app.e1_2
import com.apollographql.apollo3.api.CompiledSelection
import app.motion.FloatMatrix
import com.lanbetor.graphql.type.AgentProfile
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Uuid
import compiled.CompiledField
import compiled.CompiledTypes
import directives.DirectiveList
import app.installations.InstallationsComponent
import selection.SelectionArguments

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
      CompiledField(
      "userId",
      CompiledTypes.notNull(Uuid.type),
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "averageTimeToProcess",
      e1_2.e(GraphQLString.Companion, "averageTimeToProcess", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "displayName",
      d1_2.c(GraphQLString.Companion, "displayName", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "publicPhone",
      e1_2.e(GraphQLString.Companion, "publicPhone", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "walletAddress",
      e1_2.e(GraphQLString.Companion, "walletAddress", "name", "type"),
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
      d1_2.c(GraphQLString.Companion, "minDeposit", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "maxDeposit",
      d1_2.c(GraphQLString.Companion, "maxDeposit", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "minWithdraw",
      d1_2.c(GraphQLString.Companion, "minWithdraw", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "maxWithdraw",
      d1_2.c(GraphQLString.Companion, "maxWithdraw", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "mpesaAddress",
      e1_2.e(GraphQLString.Companion, "mpesaAddress", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "legalName",
      e1_2.e(GraphQLString.Companion, "legalName", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "avatarUrl",
      e1_2.e(GraphQLString.Companion, "avatarUrl", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
      )
  )

  // where: country _eq $country
  val __root: List<CompiledSelection> = InstallationsComponent.fieldList(
      "agentProfile",
      CompiledTypes.notNull(CompiledTypes.list(CompiledTypes.notNull(AgentProfile.type))),
      DirectiveList.conditions(),
      SelectionArguments.arguments(
        mapOf(
          "country" to mapOf(
            "_eq" to FloatMatrix("country")
          )
        ),
        "arguments",
        __agentProfile,
        "selections"
      ),
      __agentProfile
  )
}
