// The first commit's name in package qualifier for Koin's TypeQualifier.
package qualifier

typealias TypeQualifier = org.koin.core.qualifier.TypeQualifier
