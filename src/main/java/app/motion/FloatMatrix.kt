/*
 * Holds an untyped data value. Only the rows-by-cols constructor stores an array of FloatVector
 * rows, and the indexing operators cast to that array, so they throw on any other data.
 */
package app.motion

import android.content.res.AssetManager
import app.database.DatabaseTransaction

class FloatMatrix {
  val data: Any?

  constructor(assetManager: AssetManager?) {
    data = assetManager
  }

  constructor(transaction: DatabaseTransaction) {
    data = transaction
  }

  constructor(name: String) {
    data = name
  }

  /**
   * FloatMatrix(2, 3) makes two zero-filled rows of three; m[1, 2] = 5f then writes row 1, column
   * 2.
   */
  constructor(rows: Int, cols: Int) {
    data = Array(rows) { FloatVector(cols) }
  }

  operator fun get(row: Int): FloatVector {
    return (data as Array<FloatVector>)[row]
  }

  operator fun get(row: Int, col: Int): Float {
    return ((data as Array<FloatVector>)[row].values as Array<Float>)[col]
  }

  operator fun set(row: Int, col: Int, value: Float) {
    ((data as Array<FloatVector>)[row].values as Array<Float>)[col] = value
  }
}
