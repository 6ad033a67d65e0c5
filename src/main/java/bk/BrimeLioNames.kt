// The first commit's scrambled name for the BrimeLio SDK client.
package bk

typealias x_2 = com.brimelio.android.BrimeLio
