/*
 * Describes a GraphQL query that prices a merchant transaction from a fiat currency, a crypto
 * currency and a crypto amount. The variables adapter writes the three constructor values out as
 * variables, the response adapter reads the reply into Data, and rootField gives Apollo the
 * selection tree for that reply.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.adapter.DescribeMerchantTransactionQuery_ResponseAdapter
import com.lanbetor.graphql.adapter.DescribeMerchantTransactionQuery_VariablesAdapter
import com.lanbetor.graphql.selections.DescribeMerchantTransactionQuerySelections
import com.lanbetor.graphql.type.MerchantCurrency
import com.lanbetor.graphql.type.MerchantCurrencyCrypto
import com.lanbetor.graphql.type.Query_root
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

/**
 * Being a data class, two queries built from the same three values compare and hash as equal.
 */
data class DescribeMerchantTransactionQuery(
    val currency: MerchantCurrency,
    val currencyCrypto: MerchantCurrencyCrypto,
    val amountCrypto: Double
) : Query<DescribeMerchantTransactionQuery.Data> {

    companion object {
        val OPERATION_DOCUMENT: String
            get() =
                "query DescribeMerchantTransactionQuery(${'$'}currency: MerchantCurrency!, ${'$'}currencyCrypto: MerchantCurrencyCrypto!, ${'$'}amountCrypto: Float!) { describeMerchantTransaction(currency: ${'$'}currency, currencyCrypto: ${'$'}currencyCrypto, amountCrypto: ${'$'}amountCrypto) { currencyCrypto currency commissionRate amountCrypto amount amountDeducted exchangeRate } }"

        const val OPERATION_ID: String =
            "bdba6ac41b9edd23fca80561b711e9ca91290aa5c5be8f6c087323912e274489"

        const val OPERATION_NAME: String = "DescribeMerchantTransactionQuery"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    data class DescribeMerchantTransaction(
        val currencyCrypto: String,
        val currency: String,
        val commissionRate: String,
        val amountCrypto: String,
        val amount: String,
        val amountDeducted: String?,
        val exchangeRate: String
    )

    data class Data(val describeMerchantTransaction: DescribeMerchantTransaction?) :
        Query.Data

    // Builds the root "data" field of type Query_root with this query's selections.
    override fun rootField(): CompiledField {
        val type = Query_root.type
        val selections = DescribeMerchantTransactionQuerySelections.__root
        // The root field has no arguments or conditions of its own; the three variables are passed
        // further down, to describeMerchantTransaction.
        return CompiledField.Builder("data", type).condition(emptyList()).arguments(emptyList()).selections(selections).build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        DescribeMerchantTransactionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> =
        DescribeMerchantTransactionQuery_ResponseAdapter.Data.obj(false)
}
