/*
 * Supplies a Base64Encoder, which takes no constructor arguments, when this definition runs.
 */
package app.di16

import app.encoding.Base64Encoder
import org.koin.core.definition.Definition

val SimpleServiceDefinition: Definition<Base64Encoder> = {
    Base64Encoder()
}
