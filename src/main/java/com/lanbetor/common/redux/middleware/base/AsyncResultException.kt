/*
 * Unchecked exception carrying an AppError in error, with no message or cause.
 */
package com.lanbetor.common.redux.middleware.base

import com.lanbetor.domain.common.error.AppError

class AsyncResultException(val error: AppError) : RuntimeException()
