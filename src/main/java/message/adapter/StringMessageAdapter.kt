/*
 * Converts between strings and Message.Text in both directions, with one adapter per direction of
 * use.
 */
package message.adapter

import message.Message
import message.MessageAdapter

/**
 * Message adapter for String messages.
 */
class StringMessageAdapter : MessageAdapter<String> {
  override fun fromMessage(message: Message): String {
    // Bytes messages or any other kind fail with IllegalArgumentException.
    require(message is Message.Text) {
      "This Message Adapter only supports text Messages"
    }
    return message.value
  }

  /**
   * Wraps the string unchanged, with no byte encoding here.
   */
  override fun toMessage(data: String): Message = Message.Text(data)
}
