package com.lanbetor.graphql.type

import k7.e0_2

/**
 * currency, currencyCrypto, merchantUserId and type have no default, so every caller must supply
 * them.
 */
data class MerchantTransactionInput(
  val amount: e0_2<kotlin.String?> = e0_2.a_2.a,
  val amountCrypto: e0_2<kotlin.String?> = e0_2.a_2.a,
  val currency: MerchantTransactionCurrencyEnum_enum,
  val currencyCrypto: MerchantTransactionCurrencyCryptoEnum_enum,
  val merchantUserId: kotlin.String,
  val type: MerchantTransactionTypeEnum_enum,
  val userDisplayName: e0_2<kotlin.String?> = e0_2.a_2.a,
  val userPhone: e0_2<kotlin.String?> = e0_2.a_2.a,
)
