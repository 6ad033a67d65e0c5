/*
 * Supplies a new ReflectiveDiffer, which needs no dependencies, each time this runs.
 */
package app.di16

import app.diff.ObjectDiffer
import org.koin.core.definition.Definition

internal val DefaultStateDefinition: Definition<ObjectDiffer.ReflectiveDiffer> = {
    ObjectDiffer.ReflectiveDiffer()
}
