/*
 * Tests ClaimableStatusMapper with a clock fixed at 1,000,000 epoch seconds, so each window is
 * written as offsets from now. resolveClaimableStatus takes only the window's start and end.
 * mapTransactionStatus also weighs the last transaction's type and status. mapClaimableStatus
 * takes a transaction type and a flag that decides whether a reservation can be redeemed.
 */
package app.grants

import app.signature2.GrantStatus
import app.time.DateTimeProvider
import com.lanbetor.graphql.type.transactionStatusEnum_enum
import com.lanbetor.graphql.type.transactionTypeEnum_enum
import org.junit.Assert.assertEquals
import org.junit.Test

/** A grant's claim window and last transaction decide whether it can be claimed now. */
class ClaimableStatusMapperTest {
    private val now = 1_000_000L
    private val mapper = ClaimableStatusMapper(object : DateTimeProvider {
        override fun currentEpochSeconds(): Long = now
        override fun getTimeZoneId(): String = "UTC"
        override fun formatRelativeTime(timestamp: Long): String = ""
    })

    @Test
    fun theClaimWindowDecidesBeforeAnyTransaction() {
        // With a start 60 s ahead the grant is IN_FUTURE; with a start 60 s ago and an end an hour
        // ahead it is READY_TO_CLAIM; with an end 60 s ago it is EXPIRED.
        assertEquals(GrantStatus.IN_FUTURE, mapper.resolveClaimableStatus(now + 60, now + 3_600))
        assertEquals(GrantStatus.READY_TO_CLAIM, mapper.resolveClaimableStatus(now - 60, now + 3_600))
        assertEquals(GrantStatus.EXPIRED, mapper.resolveClaimableStatus(now - 3_600, now - 60))
    }

    @Test
    fun aTransactionInFlightShowsInProgressAndAFailedOneReopensTheWindow() {
        // Window start and end: opened a minute ago, closing in an hour.
        val open = now - 60 to now + 3_600
        assertEquals(
            GrantStatus.IN_PROGRESS,
            mapper.mapTransactionStatus(transactionTypeEnum_enum.vestingV2, transactionStatusEnum_enum.pending, open.first, open.second, false),
        )
        // A failed transaction leaves the open window claimable again.
        assertEquals(
            GrantStatus.READY_TO_CLAIM,
            mapper.mapTransactionStatus(transactionTypeEnum_enum.vestingV2, transactionStatusEnum_enum.failed, open.first, open.second, false),
        )
        // A mined transaction means the grant is CLAIMED.
        assertEquals(
            GrantStatus.CLAIMED,
            mapper.mapTransactionStatus(transactionTypeEnum_enum.vestingV2, transactionStatusEnum_enum.mined, open.first, open.second, false),
        )
    }

    @Test
    fun aReservationIsRedeemableOnlyInItsWindowWithReservationsOn() {
        val reserve = transactionTypeEnum_enum.vestingV2Reserve
        assertEquals(GrantStatus.ACTIVE_GRANT_READY_TO_REDEEM, mapper.mapClaimableStatus(now - 60, now + 3_600, reserve, true))
        // With the flag off, the reservation stays RESERVED even inside its window.
        assertEquals(GrantStatus.RESERVED, mapper.mapClaimableStatus(now - 60, now + 3_600, reserve, false))
        // With the window starting in 60 s, the flag alone does not make it redeemable.
        assertEquals(GrantStatus.RESERVED, mapper.mapClaimableStatus(now + 60, now + 3_600, reserve, true))
    }
}
