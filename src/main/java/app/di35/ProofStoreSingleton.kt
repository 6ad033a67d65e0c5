/*
 * Builds a PhoneNumberStateMapper from the scope's Strings; AddressBookViewModel obtains this
 * mapper type through ServiceLocator.resolve.
 */
package app.di35

import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import phone.number.PhoneNumberStateMapper

val ProofStoreSingleton: Function2<Scope, ParametersHolder, PhoneNumberStateMapper> =
    { scope, it ->
        PhoneNumberStateMapper(scope.get<Strings>(Strings::class, null, null))
    }
