/*
 * Input for a merchant transaction: currency, currencyCrypto, merchantUserId and type are
 * required, while the four Optional fields default to Absent, so Apollo omits them instead of
 * sending null.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.Optional

data class MerchantTransactionInput(
  val amount: Optional<kotlin.String?> = Optional.Absent,
  val amountCrypto: Optional<kotlin.String?> = Optional.Absent,
  val currency: MerchantTransactionCurrencyEnum_enum,
  val currencyCrypto: MerchantTransactionCurrencyCryptoEnum_enum,
  val merchantUserId: kotlin.String,
  val type: MerchantTransactionTypeEnum_enum,
  val userDisplayName: Optional<kotlin.String?> = Optional.Absent,
  val userPhone: Optional<kotlin.String?> = Optional.Absent,
)
