package app.numbers

import java.math.BigDecimal

/** True for zero and for every negative amount, whatever the scale. */
val BigDecimal.isNonPositive: Boolean get() = signum() <= 0
