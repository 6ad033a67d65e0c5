/*
 * Parses and writes the response of InsertMerchantTransactionMutation. Data reads the optional
 * insert_merchantTransaction object and passes it to Insert_merchantTransaction, which reads the
 * affected_rows count as an Int. The outer field may be null or absent, in which case it is kept
 * as null. Once the object is present, however, it must contain affected_rows. toJson writes the
 * same two levels in the same order.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.InsertMerchantTransactionMutation

object InsertMerchantTransactionMutation_ResponseAdapter {
    object Data : Adapter<InsertMerchantTransactionMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InsertMerchantTransactionMutation.Data {
            var _insert_merchantTransaction: InsertMerchantTransactionMutation.Insert_merchantTransaction? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null or a missing field both leave this variable null, and Data is
                    // still built with insert_merchantTransaction = null.
                    0 -> _insert_merchantTransaction = Insert_merchantTransaction.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return InsertMerchantTransactionMutation.Data(
                insert_merchantTransaction = _insert_merchantTransaction
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InsertMerchantTransactionMutation.Data) {
            writer.name("insert_merchantTransaction")
            // The nullable wrapper lets a null insert_merchantTransaction be written as JSON null
            // instead of failing.
            Insert_merchantTransaction.obj(false).nullable().toJson(writer, customScalarAdapters, value.insert_merchantTransaction)
        }

        val RESPONSE_NAMES: List<String> = listOf("insert_merchantTransaction")
    }

    object Insert_merchantTransaction : Adapter<InsertMerchantTransactionMutation.Insert_merchantTransaction> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InsertMerchantTransactionMutation.Insert_merchantTransaction {
            var _affected_rows: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _affected_rows = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the object lacks affected_rows, the !! throws a NullPointerException. A count of
            // 0 is accepted like any other Int.
            return InsertMerchantTransactionMutation.Insert_merchantTransaction(
                affected_rows = _affected_rows!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InsertMerchantTransactionMutation.Insert_merchantTransaction) {
            writer.name("affected_rows")
            // IntAdapter writes the count as a JSON number, matching how fromJson reads it back.
            IntAdapter.toJson(writer, customScalarAdapters, value.affected_rows)
        }

        val RESPONSE_NAMES: List<String> = listOf("affected_rows")
    }
}
