/*
 * Describes a query for merchant transactions that the merchant has neither confirmed nor declined
 * and whose type equals the type variable. Selections nest three deep: each transaction holds
 * amount, confirmationCode, currency and a non-null merchant, and that merchant's agentProfile
 * supplies phone, display name and verification flag. The private lists are declared innermost
 * first, because each one is passed into the list below it while the object is initialised.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import com.lanbetor.graphql.type.AgentProfile
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.MerchantTransaction
import com.lanbetor.graphql.type.User
import com.lanbetor.graphql.type.merchantTransactionCurrencyEnum_enum1

/**
 * GraphQL selections
 */
object PendingMerchantTransactionQuerySelections {
  /**
   * displayName is non-null only inside a present agentProfile. publicPhone and isVerified are
   * nullable, and a null isVerified is not the same as false.
   */
  private val __agentProfile: List<CompiledSelection> = listOf(
      CompiledField(
      "publicPhone",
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
      "isVerified",
      GraphQLBoolean.type,
      emptyList(),
      emptyList(),
      emptyList()
      )
  )

  /**
   * agentProfile is selected without notNull(), so a merchant User that has no profile gives a
   * null agentProfile rather than a failed response.
   */
  private val __merchant: List<CompiledSelection> = listOf(CompiledField(
      "agentProfile",
      AgentProfile.type,
      emptyList(),
      emptyList(),
      __agentProfile
  ))

  /**
   * Only amount and merchant are non-null. For example, a row with amount set, a null
   * confirmationCode, a null currency and a merchant without a profile still parses.
   */
  private val __merchantTransaction: List<CompiledSelection> = listOf(
      CompiledField(
      "amount",
      GraphQLString.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "confirmationCode",
      GraphQLString.type,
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
      User.type.notNull(),
      emptyList(),
      emptyList(),
      __merchant
      )
  )

  // where: not yet confirmed or declined by the merchant, of type $type
  val __root: List<CompiledSelection> = listOf(CompiledField(
      "merchantTransaction",
      MerchantTransaction.type.notNull().list().notNull(),
      emptyList(),
      listOf(CompiledArgument("where",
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
                "_eq" to CompiledVariable("type")
              )
            )
          )
        ),
      )),
      __merchantTransaction
  ))
}
