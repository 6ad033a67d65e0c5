// Stand-in for the BrimeLio analytics SDK (com.brimelio.android), which no registry here serves.
package com.brimelio.android

/** The properties of one event, by name. */
class Properties : LinkedHashMap<String, Any?>()
