/*
 * Holds one transaction's fields as immutable values: amounts and fee as strings, status and type
 * as enums, and optional nested token details for the sending and receiving sides.
 */
package com.lanbetor.graphql.fragment

import com.lanbetor.graphql.type.transactionStatusEnum_enum
import com.lanbetor.graphql.type.transactionTypeEnum_enum

/**
 * The id, createdAt and user id fields are typed Any, so callers must cast or convert them before
 * use.
 */
data class TransactionBody(
    val id: Any,
    val amount: String,
    val toTokenAmount: String?,
    val amountUsd: String?,
    val createdAt: Any,
    val fee: String?,
    val fromWalletAddress: String?,
    val toWalletAddress: String?,
    val status: transactionStatusEnum_enum,
    val transactionHash: String?,
    val type: transactionTypeEnum_enum,
    val subtype: transactionTypeEnum_enum?,
    val fromUserId: Any?,
    val toUserId: Any?,
    val network: String?,
    val tokenExpanded: TokenExpanded?,
    val toTokenExpanded: ToTokenExpanded?,
) {
    /**
     * TokenExpanded and ToTokenExpanded have the same fields but are separate types, so one cannot
     * be passed where the other is expected.
     */
    data class TokenExpanded(
        val __typename: String,
        val transactionTokenInfo: TransactionTokenInfo,
    )
    data class ToTokenExpanded(
        val __typename: String,
        val transactionTokenInfo: TransactionTokenInfo,
    )
}
