/*
 * Lets Scarlet deliver streams as coroutine ReceiveChannel values, and rejects every other return
 * type with IllegalArgumentException.
 */
package converter

import com.tinder.scarlet.StreamAdapter as Converter
import com.tinder.scarlet.utils.getRawType
import com.tinder.streamadapter.coroutines.ReceiveChannelStreamAdapter as PushMessageAdapter
import java.lang.reflect.Type
import kotlinx.coroutines.channels.ReceiveChannel as CommunitySubsectionElementId

public class ConverterFactory : Converter.Factory {
  public override fun create(type: Type): Converter<Any, Any> {
    // Compares only the raw type, so a ReceiveChannel of any element type, such as
    // ReceiveChannel<String>, passes.
    if (type.getRawType() != CommunitySubsectionElementId::class.java) {
      throw IllegalArgumentException("$type is not supported.")
    }

    return PushMessageAdapter()
  }
}
