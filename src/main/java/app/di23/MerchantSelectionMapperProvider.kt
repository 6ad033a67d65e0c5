package app.di23

import app.deposit.mapper.MerchantSelectionMapper
import com.lanbetor.common.util.Strings

/**
 * Needs only Strings, looked up with no qualifier. A wrong type throws ClassCastException.
 */
object MerchantSelectionMapperProvider : Function2<kh0.d_2, hh0.a_2, MerchantSelectionMapper> {
    override fun invoke(
        `$this$single`: kh0.d_2,
        it: hh0.a_2,
    ): MerchantSelectionMapper = MerchantSelectionMapper(`$this$single`.a(null, Strings::class, null) as Strings)
}
