package app.di.module

import app.logging2.Logger2
import app.drops.ClaimGrantUseCase
import app.drops.ClaimPointUseCase
import app.drops.ClaimWelcomeGrantUseCase
import app.drops.ReserveGrantSource
import app.drops.ReservePointSource
import app.flow3.GrantReducer

/**
 * Definition function for GrantReducer: every dependency is looked up from the scope by its class
 * alone, with no qualifier or parameters.
 */
object SessionComponentFactory : (kh0.d_2, hh0.a_2) -> GrantReducer {
    override fun invoke(
        `$this$single`: kh0.d_2,
        it: hh0.a_2
    ): GrantReducer {
        // Argument order here does not matter because each one is passed by name.
        return GrantReducer(
            logger = `$this$single`.a(null, Logger2::class, null) as Logger2,
            claimGrant = `$this$single`.a(null, ClaimGrantUseCase::class, null) as ClaimGrantUseCase,
            claimWelcomeGrant = `$this$single`.a(null, ClaimWelcomeGrantUseCase::class, null) as ClaimWelcomeGrantUseCase,
            reserveGrant = `$this$single`.a(null, ReserveGrantSource::class, null) as ReserveGrantSource,
            reservePoint = `$this$single`.a(null, ReservePointSource::class, null) as ReservePointSource,
            claimPoint = `$this$single`.a(null, ClaimPointUseCase::class, null) as ClaimPointUseCase
        )
    }
}
