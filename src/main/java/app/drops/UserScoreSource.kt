/*
 * Declares a use case yielding a Float, implemented over a UserRepository.
 */
package app.drops

import app.usecase.UseCase2
import domain.UserRepository

interface UserScoreSource : UseCase2<Float> {
    class UserScoreSourceImpl(private val userRepository: UserRepository) : UserScoreSource
}
