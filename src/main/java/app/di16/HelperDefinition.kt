/*
 * Supplies a Utils instance built with no dependencies whenever this definition runs.
 */
package app.di16

import com.lanbetor.common.util.Utils
import org.koin.core.definition.Definition

val HelperDefinition: Definition<Utils> = {
    Utils()
}
