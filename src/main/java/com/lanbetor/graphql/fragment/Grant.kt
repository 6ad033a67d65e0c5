/*
 * Plain data holder for a grant: untyped start and end dates, string amounts, optional counts.
 */
package com.lanbetor.graphql.fragment

data class Grant(

    val grantId: String,
    val dateStart: Any,
    val dateEnd: Any,
    val amount: String,
    val amountToken: String,
    val totalPureClaimings: Int?,
    val totalReservedClaimings: Int?,
    val totalReservations: Int?,
    val maxReservations: Int?,
    val type: String?,
)
