package app.country2

import com.lanbetor.data.deposit.api.DepositDataDto
import deposit.DepositData

/**
 * Turns the deposit preflight answer into the deposit data the amount picker uses.
 */
class DepositCache {
    fun map(dto: DepositDataDto): DepositData =
        DepositData(
            minAmount = dto.min_amount,
            depositMethods = dto.deposit_methods,
            duration = dto.duration_string,
        )
}
