/*
 * Defines a GraphQL query that asks the server to describe a merchant deposit for a given
 * currency, crypto currency and amount, and returns the reply as typed data. Apollo calls
 * serializeVariables to send the three constructor values as variables next to the document text.
 * It parses the reply through adapter(), and rootField() lists the selected fields. The result is
 * a Data holding a nullable DescribeMerchantTransaction.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.lanbetor.graphql.adapter.DepositDescribeMerchantTransactionQuery_ResponseAdapter
import com.lanbetor.graphql.adapter.DepositDescribeMerchantTransactionQuery_VariablesAdapter
import com.lanbetor.graphql.selections.DepositDescribeMerchantTransactionQuerySelections
import com.lanbetor.graphql.type.MerchantCurrency
import com.lanbetor.graphql.type.MerchantCurrencyCrypto
import com.lanbetor.graphql.type.Query_root

data class DepositDescribeMerchantTransactionQuery(
    val currency: MerchantCurrency,
    val currencyCrypto: MerchantCurrencyCrypto,
    val amount: Double
) : Query<DepositDescribeMerchantTransactionQuery.Data> {
    /**
     * describeMerchantTransaction is nullable, so callers must handle a null result.
     */
    data class Data(
        val describeMerchantTransaction: DescribeMerchantTransaction?
    ) : Query.Data

    /**
     * Amounts and rates arrive as strings, not numbers; amountCryptoDeducted is the only field
     * that may be null.
     */
    data class DescribeMerchantTransaction(
        val currencyCrypto: String,
        val currency: String,
        val commissionRate: String,
        val amountCrypto: String,
        val amount: String,
        val exchangeRate: String,
        val amountCryptoDeducted: String?
    )

    override fun name(): String = "DepositDescribeMerchantTransactionQuery"

    /**
     * Must stay equal to OPERATION_ID in the companion object.
     */
    override fun id(): String = "bed6da78301775d0c28d89cdafbfd4e847ad93eeb8cc2f7a1c9707163f18f872"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The adapter writes the currency, currencyCrypto and amount properties; amount is a Kotlin
     * Double sent for the Float! variable.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        DepositDescribeMerchantTransactionQuery_VariablesAdapter
            .toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> =
DepositDescribeMerchantTransactionQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = Query_root.type
        ).selections(DepositDescribeMerchantTransactionQuerySelections.__root)
                .build()

    companion object {
        const val OPERATION_ID: String = "bed6da78301775d0c28d89cdafbfd4e847ad93eeb8cc2f7a1c9707163f18f872"

        const val OPERATION_NAME: String = "DepositDescribeMerchantTransactionQuery"

        // The getter rebuilds the string on each access. ${'$'} puts a literal dollar sign in the
        // text so Kotlin does not read $currency as a string template.
        val OPERATION_DOCUMENT: String
            get() =
"query DepositDescribeMerchantTransactionQuery(${'$'}currency: MerchantCurrency!, ${'$'}currencyCrypto: MerchantCurrencyCrypto!, ${'$'}amount: Float!) { describeMerchantTransaction(currency: ${'$'}currency, currencyCrypto: ${'$'}currencyCrypto, amount: ${'$'}amount) { currencyCrypto currency commissionRate amountCrypto amount exchangeRate amountCryptoDeducted } }"
    }
}
