package app.mapping

import com.lanbetor.common.util.Strings
import currency.CurrencyFormatter
import java.util.Locale

/**
 * What the activity screens format their rows with: the string resources and the currency
 * formatter, and the locale amounts are written in (the device's, read on each use so a changed
 * language shows at once).
 */
class ActivityMapper(
    val resourceProvider: Strings,
    val currencyFormatter: CurrencyFormatter,
) {
    val locale: Locale get() = Locale.getDefault()
}
