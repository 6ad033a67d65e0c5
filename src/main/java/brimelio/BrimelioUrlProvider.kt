package brimelio

/** Gives the analytics dashboard's address at the moment it is asked. */
typealias BrimelioUrlProvider = () -> String
