/*
 * Supplies a TokenAmountFormatter built without dependencies whenever Koin runs this.
 */
package app.di16

import app.tokenformat.TokenAmountFormatter
import org.koin.core.definition.Definition

val StorageDefinition: Definition<TokenAmountFormatter> = {
    TokenAmountFormatter()
}
