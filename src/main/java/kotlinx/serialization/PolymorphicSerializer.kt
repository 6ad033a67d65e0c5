/*
 * Serializes values of an open hierarchy rooted at baseClass. Its descriptor is built lazily as a
 * two-element structure: a string "type" and a contextual "value" whose name embeds the base
 * class's simple name, such as Polymorphic<Animal>.
 */
package kotlinx.serialization

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

import kotlin.reflect.KClass

class PolymorphicSerializer<T : Any>(
  override val baseClass: KClass<T>,
) : AbstractPolymorphicSerializer<T>() {
  /**
   * This list is copied into the descriptor when it is first built, so it must be set before
   * descriptor is first read; later changes are not seen.
   */
  var annotations: List<Annotation> = emptyList()
  /**
   * In PUBLICATION mode, concurrent first reads may each run this block, but only one result is
   * kept and returned to all callers.
   */
  private val descriptorLazy: Lazy<SerialDescriptor> = lazy(LazyThreadSafetyMode.PUBLICATION) {
    val indexedSerial = buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
      element("type", String.serializer().descriptor)
      element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", SerialKind.CONTEXTUAL))
      annotations = this@PolymorphicSerializer.annotations
    }

    // Attaches baseClass to the built descriptor as its captured class.
    indexedSerial.withContext(baseClass)
  }

  override val descriptor: SerialDescriptor
    get() = descriptorLazy.value
  /**
   * The text shows only the base class, so two serializers for the same base print identically.
   */
  override fun toString(): String {
    return "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
  }
}
