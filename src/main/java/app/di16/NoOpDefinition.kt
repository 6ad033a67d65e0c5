/*
 * Supplies a new DefaultOneShotGate, built with no arguments, when this runs.
 */
package app.di16

import gating.OneShotGate.DefaultOneShotGate
import org.koin.core.definition.Definition

val NoOpDefinition: Definition<DefaultOneShotGate> = {
    DefaultOneShotGate()
}
