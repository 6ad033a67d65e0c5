/*
 * Converts between raw byte arrays and Message.Bytes in both directions.
 */
package message.adapter

import message.Message
import message.MessageAdapter

/**
 * Message adapter for ByteArray messages.
 */
class ByteArrayMessageAdapter : MessageAdapter<ByteArray> {
  override fun fromMessage(message: Message): ByteArray {
    // Any other Message kind, such as Text, fails here with IllegalArgumentException.
    require(message is Message.Bytes) {
      "This Message Adapter only supports bytes Messages"
    }
    return message.value
  }

  /**
   * Wraps the given array directly in a Bytes message.
   */
  override fun toMessage(data: ByteArray): Message = Message.Bytes(data)
}
