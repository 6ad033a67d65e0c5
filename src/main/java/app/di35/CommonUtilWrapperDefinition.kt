/*
 * Builds an AddressEntryMapper from the Strings binding, ignoring any passed parameters.
 */
package app.di35

import app.address.entry.AddressEntryMapper
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs a Strings binding in scope, or resolution fails.
 */
internal val commonUtilWrapperDefinition: Function2<Scope, ParametersHolder, AddressEntryMapper>
  get() = {  it: Scope, _: ParametersHolder -> AddressEntryMapper(it.get<com.lanbetor.common.util.Strings>()) }
