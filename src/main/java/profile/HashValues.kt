package profile

import com.lanbetor.domain.model.crypto.Hash

/** Whether value is an empty hash ("" or "0x"). */
internal fun Hash.Companion.isEmptyValue(value: String): Boolean = Hash(value).isEmptyValue()
