package numbers

import java.math.BigDecimal

/** True for a zero of any scale ("0", "0.00"), unlike equals, which also compares the scale. */
fun BigDecimal.isZero(): Boolean = signum() == 0
