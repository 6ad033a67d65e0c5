package app.signup

import com.lanbetor.domain.model.common.Epoch

/** Whether this time is strictly after [seconds] (whole seconds since the epoch). */
internal fun Epoch.isAfter(seconds: Long): Boolean = Epoch.isAfter(this, seconds)
