/*
 * Picks a message adapter by the raw class of the requested type: String gets a
 * StringMessageAdapter and ByteArray gets a ByteArrayMessageAdapter.
 */
package message.adapter

import java.lang.reflect.Type
import message.MessageAdapter
import reflection.getRawType

/**
 * Factory for creating message adapters from a given message type.
 */
class MessageAdapterFactory : MessageAdapter.Factory {
  override fun create(
    type: Type,
    annotations: Array<Annotation>
  ): MessageAdapter<*> {
    // Matching uses the raw class from getRawType and ignores annotations; each call returns a new
    // adapter.
    val adapter = when (type.getRawType()) {
      String::class.java -> StringMessageAdapter()
      ByteArray::class.java -> ByteArrayMessageAdapter()
      else -> {
        // Other types throw instead of returning null, and the message names the type.
        throw IllegalArgumentException(
          "Type is not supported by this MessageAdapterFactory: $type"
        )
      }
    }
    return adapter
  }
}
