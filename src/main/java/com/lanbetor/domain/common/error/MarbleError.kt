/*
 * Holds one data-free case, the only subtype of sealed MarbleError.
 */
package com.lanbetor.domain.common.error

sealed class MarbleError : AppError() {
    object NoData : MarbleError()
}
