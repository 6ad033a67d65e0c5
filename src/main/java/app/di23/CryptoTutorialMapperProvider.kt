package app.di23

import com.lanbetor.common.util.Strings
import deposit2.CryptoTutorialMapper

/**
 * Needs only Strings. A lookup yielding another type throws ClassCastException.
 */
object CryptoTutorialMapperProvider : Function2<kh0.d_2, hh0.a_2, CryptoTutorialMapper> {
    override fun invoke(
        `$this$single`: kh0.d_2,
        it: hh0.a_2,
    ): CryptoTutorialMapper = CryptoTutorialMapper(`$this$single`.a(null, Strings::class, null) as Strings)
}
