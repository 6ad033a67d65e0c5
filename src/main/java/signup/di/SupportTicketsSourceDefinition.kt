/*
 * Koin definition building ValidatePasswordReducer from one injected validatePassword dependency.
 */
package signup.di

import app.cloudbackup.password.ValidatePasswordReducer
import org.koin.core.definition.Definition

val SupportTicketsSourceDefinition: Definition<ValidatePasswordReducer> = {
  ValidatePasswordReducer(
    validatePassword = get(),
  )
}
