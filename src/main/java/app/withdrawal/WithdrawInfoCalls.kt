package app.withdrawal

import app.wallet2.WithdrawInfoUseCase
import com.lanbetor.domain.common.error.AppError
import result.Outcome
import withdraw.model.WithdrawProviders

/** The withdraw providers, as [WithdrawInfoUseCase] loads them (the name the coverage load calls). */
internal suspend fun WithdrawInfoUseCase.execute(): Outcome<AppError, WithdrawProviders> = invoke()
