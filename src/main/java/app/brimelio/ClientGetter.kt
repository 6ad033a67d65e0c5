package app.brimelio

import com.brimelio.android.BrimeLio

/** Fetches the BrimeLio client each time it is called. */
typealias ClientGetter = () -> BrimeLio
