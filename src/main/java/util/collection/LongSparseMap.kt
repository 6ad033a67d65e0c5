/*
 * Stores long keys in ascending order beside a parallel values array, where only the first size
 * keys are searched and a null value marks an entry that copying drops. indexOfKey binary-searches
 * those keys, and withEntry never changes this instance but builds and returns a new one.
 */
package util.collection

// Immutable map from ascending long keys to values; withEntry returns a new copy.
class LongSparseMap(
  val size: Int,
  val keys: LongArray,
  val values: Array<Any?>,
) {
  /**
   * Returns the key's index, or -(insertion point + 1) when it is absent; for example, keys 3, 7,
   * 9 and key 8 end the loop with lo = 2, which gives -3.
   */
  fun indexOfKey(key: Long): Int {
    var lo = 0
    var hi = size - 1
    if (hi != -1) {
      if (hi != 0) {
        while(lo <= hi) {
          // Infix ushr binds more loosely than +, so this is (lo + hi) shifted right by one.
          val mid = lo + hi ushr 1
          val diff = keys[mid] - key
          when {
            diff < 0L -> lo = mid + 1
            diff > 0L -> hi = mid - 1
            else -> return mid
          }
        }
        return -(lo + 1)
      } else {
        // With a single key, -1 means insert before it and -2 means insert after it.
        val v = keys[0]
        return if (v == key) 0 else if (v > key) -1 else -2
      }
    } else {
      return -1
    }
  }

  // Copies the non-null entries and inserts the new one in key order.
  fun withEntry(key: Long, value: Any?): LongSparseMap {
    val s = size
    val vs = values.size
    var newSize = 0
    for (i in 0 until vs) {
      if (values[i] != null) {
        newSize++
      }
    }
    newSize++
    val newKeys = LongArray(newSize)
    val newValues = arrayOfNulls<Any?>(newSize)
    if (newSize > 1) {
      var i = 0
      var j = 0
      while (i < newSize && j < s) {
        val k = keys[j]
        // The break skips j++, so j still points at this larger key when the copy loop below
        // starts.
        if (k > key) {
          newKeys[i] = key
          newValues[i] = value
          i++
          break
        } else {
          if (values[j] != null) {
            newKeys[i] = k
            newValues[i] = values[j]
            i++
          }
        }
        j++
      }
      // No larger key was found, so the new entry takes the last slot.
      if (j == s) {
        newKeys[newSize - 1] = key
        newValues[newSize - 1] = value
      } else {
        while (i < newSize) {
          val k = keys[j]
          if (values[j] != null) {
            newKeys[i] = k
            newValues[i] = values[j]
            i++
          }
          j++
        }
      }
    } else {
      newKeys[0] = key
      newValues[0] = value
    }
    return LongSparseMap(newSize, newKeys, newValues)
  }
}
