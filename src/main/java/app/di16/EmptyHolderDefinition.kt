/*
 * Supplies a dependency-free EventChannelFactoryImpl whenever Koin runs this definition.
 */
package app.di16

import app.filter.EventChannelFactory.EventChannelFactoryImpl
import org.koin.core.definition.Definition

val EmptyHolderDefinition: Definition<EventChannelFactoryImpl> = {
    EventChannelFactoryImpl()
}
