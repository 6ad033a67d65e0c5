package app.deposit.mapper

import com.lanbetor.common.util.Strings

/**
 * The string lookup the deposit web-view mapper takes; the web view's state itself comes from the
 * deposit state alone.
 */
class DepositDorbeFenWebViewMapper(val stringProvider: Strings)
