package app.deposit.mapper

import com.lanbetor.common.util.Strings

/**
 * The string lookup the deposit view-state mappers take (the deposit module holds one as a
 * singleton); the pending-transaction mapper reads the state alone.
 */
class DefaultUpdaterImpl(val stringProvider: Strings)
