package converter

import app.push.PushMessageAdapter
import conversion.CommunitySubsectionElementId
import conversion.Converter
import java.lang.reflect.Type
import reflection.TypeUtils

public class ConverterFactory : Converter.Factory {
  public override fun create(type: Type): Converter<Any, Any> {
    // Compares raw types only, so any parameterization passes; every other type throws
    // IllegalArgumentException.
    if (TypeUtils.getRawType(type) != CommunitySubsectionElementId::class.java) {
      throw IllegalArgumentException("$type is not supported.")
    }

    return PushMessageAdapter()
  }
}
