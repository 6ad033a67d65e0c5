/*
 * Parses and writes the response of GrantAndPointTransactionsForQuery, whose data holds two
 * required lists: transaction and transactionVestingPoints. Each list element is read in two
 * passes. First its own adapter scans for __typename. Then it rewinds the reader and hands the
 * same object to a fragment adapter, GrantTransaction or PointTransaction, which reads the
 * fragment's fields. The typename and the fragment result are combined into one element model. The
 * element adapters are wrapped with obj(true), which pairs with the rewind calls inside their
 * fromJson.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.GrantAndPointTransactionsForQuery
import com.lanbetor.graphql.fragment.GrantTransactionImpl_ResponseAdapter
import com.lanbetor.graphql.fragment.PointTransactionImpl_ResponseAdapter

object GrantAndPointTransactionsForQuery_ResponseAdapter {
    object Data : Adapter<GrantAndPointTransactionsForQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrantAndPointTransactionsForQuery.Data {
            var _transaction: List<GrantAndPointTransactionsForQuery.Transaction>? = null
            var _transactionVestingPoints: List<GrantAndPointTransactionsForQuery.TransactionVestingPoint>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Indexes 0 and 1 follow the order of RESPONSE_NAMES. Each array element is
                    // parsed by Transaction or TransactionVestingPoint respectively, and list()
                    // collects them in array order.
                    0 -> _transaction = Transaction.obj(true).list().fromJson(reader, customScalarAdapters)
                    1 -> _transactionVestingPoints = TransactionVestingPoint.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both lists are required: a missing field leaves its variable null and the !! throws.
            // An empty array is accepted and yields an empty list.
            return GrantAndPointTransactionsForQuery.Data(
                transaction = _transaction!!,
                transactionVestingPoints = _transactionVestingPoints!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GrantAndPointTransactionsForQuery.Data) {
            writer.name("transaction")
            Transaction.obj(true).list().toJson(writer, customScalarAdapters, value.transaction)

            writer.name("transactionVestingPoints")
            // transactionVestingPoints is written after transaction, in the same order as
            // RESPONSE_NAMES.
            TransactionVestingPoint.obj(true).list().toJson(writer, customScalarAdapters, value.transactionVestingPoints)
        }

        val RESPONSE_NAMES: List<String> = listOf("transaction", "transactionVestingPoints")
    }

    object Transaction : Adapter<GrantAndPointTransactionsForQuery.Transaction> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrantAndPointTransactionsForQuery.Transaction {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The typename scan has already consumed part of this object. rewind returns to its
            // start, so the fragment adapter reads the object from the beginning rather than from
            // where the scan stopped.
            reader.rewind()
            val grantTransaction = GrantTransactionImpl_ResponseAdapter.GrantTransaction.fromJson(reader, customScalarAdapters)
            // A missing __typename makes the !! throw, even if the fragment itself was read
            // without error.
            return GrantAndPointTransactionsForQuery.Transaction(
                __typename = __typename!!,
                grantTransaction = grantTransaction
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GrantAndPointTransactionsForQuery.Transaction) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // toJson writes __typename and then passes the same writer to the fragment adapter,
            // without opening an object of its own between the two.
            GrantTransactionImpl_ResponseAdapter.GrantTransaction.toJson(writer, customScalarAdapters, value.grantTransaction)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    object TransactionVestingPoint : Adapter<GrantAndPointTransactionsForQuery.TransactionVestingPoint> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrantAndPointTransactionsForQuery.TransactionVestingPoint {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            // This is the same two-pass read as in Transaction, with PointTransaction as the
            // fragment adapter for each vesting-point element.
            val pointTransaction = PointTransactionImpl_ResponseAdapter.PointTransaction.fromJson(reader, customScalarAdapters)
            return GrantAndPointTransactionsForQuery.TransactionVestingPoint(
                __typename = __typename!!,
                pointTransaction = pointTransaction
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GrantAndPointTransactionsForQuery.TransactionVestingPoint) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            PointTransactionImpl_ResponseAdapter.PointTransaction.toJson(writer, customScalarAdapters, value.pointTransaction)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
}
