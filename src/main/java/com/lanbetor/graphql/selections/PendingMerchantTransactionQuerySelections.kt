package com.lanbetor.graphql.selections

import androidx.fragment.app.d1_2
import androidx.fragment.app.e1_2
import app.flow2.FlowHelpers
import com.apollographql.apollo3.api.CompiledSelection
import app.motion.FloatMatrix
import com.lanbetor.graphql.type.AgentProfile
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.MerchantTransaction
import com.lanbetor.graphql.type.User
import com.lanbetor.graphql.type.merchantTransactionCurrencyEnum_enum1
import compiled.CompiledField
import compiled.CompiledTypes
import directives.DirectiveList
import app.installations.InstallationsComponent
import selection.SelectionArguments

/**
 * GraphQL selections
 */
object PendingMerchantTransactionQuerySelections {
  /**
   * Must precede __merchant, which reads this list during the object's initialisation. Moving it
   * lower would leave __merchant built from null.
   */
  private val __agentProfile: List<CompiledSelection> = listOf(
      CompiledField(
      "publicPhone",
      e1_2.e(GraphQLString.Companion, "publicPhone", "name", "type"),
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
      "isVerified",
      GraphQLBoolean.type,
      emptyList(),
      emptyList(),
      emptyList()
      )
  )

  /**
   * Nests the profile under merchant. AgentProfile.type has no notNull wrapper, so a merchant may
   * come back with no profile, and its fields must be read as optional.
   */
  private val __merchant: List<CompiledSelection> = FlowHelpers.fieldList(
      "agentProfile",
      AgentProfile.type,
      emptyList(),
      emptyList(),
      __agentProfile
  )

  /**
   * Declared after __merchant, which it embeds. merchant is wrapped in notNull, so each returned
   * transaction always carries a User object.
   */
  private val __merchantTransaction: List<CompiledSelection> = listOf(
      CompiledField(
      "amount",
      d1_2.c(GraphQLString.Companion, "amount", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "confirmationCode",
      e1_2.e(GraphQLString.Companion, "confirmationCode", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "currency",
      merchantTransactionCurrencyEnum_enum1.type,
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "merchant",
      CompiledTypes.notNull(User.type),
      emptyList(),
      emptyList(),
      __merchant
      )
  )

  // where: not yet confirmed or declined by the merchant, of type $type
  val __root: List<CompiledSelection> = InstallationsComponent.fieldList(
      "merchantTransaction",
      CompiledTypes.notNull(CompiledTypes.list(CompiledTypes.notNull(MerchantTransaction.type))),
      DirectiveList.conditions(),
      SelectionArguments.arguments(
        mapOf(
          "_and" to listOf(
            mapOf(
              "merchantConfirmedAt" to mapOf(
                "_is_null" to true
              ),
              "merchantDeclinedAt" to mapOf(
                "_is_null" to true
              ),
              "type" to mapOf(
                "_eq" to FloatMatrix("type")
              )
            )
          )
        ),
        "arguments",
        __merchantTransaction,
        "selections"
      ),
      __merchantTransaction
  )
}
