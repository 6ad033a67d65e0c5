package app.error

import com.lanbetor.R
import com.lanbetor.common.util.Strings
import com.lanbetor.domain.common.error.AppError

/** The text a screen shows for this error: no failure carries text of its own, so the generic error text. */
fun AppError.toUserMessage(strings: Strings): String = strings.getString(R.string.Generic_Error_Message)
