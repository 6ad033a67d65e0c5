/*
 * Converts an untyped value in one of three ways chosen by kind: a long read from a cursor, a held
 * item's value, or a block's transactions.
 */
package app.adapters

import android.database.Cursor
import app.functions.ValueMapper
import app.holders.Holder
import org.web3j.protocol.core.methods.response.EthBlock
import org.web3j.protocol.core.methods.response.Transaction

class SwitchingMapper(
  val kind: Int
) : AirdropsModuleFactory.MigrationHandler<Any?, Any?>, ValueMapper<Any?, Any?> {

  // The kind chosen at construction selects which mapping is applied.
  override fun apply(value: Any?): Any? {
    return when (kind) {
      0 -> {
        val cursor = value as Cursor
        // Only the first row's first column is read; an empty cursor gives 0L, not null.
        if (cursor.moveToNext()) cursor.getLong(0) else 0L
      }
      1 -> (value as Holder.Item).value
      else -> (value as EthBlock).block.transactions.map { it.get() as Transaction }
    }
  }
}
