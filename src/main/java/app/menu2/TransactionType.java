/*
 * Declares a fixed set of seven transaction kinds with no fields or behavior.
 */
package app.menu2;

public enum TransactionType {
    BUY,
    SELL,
    SEND,
    RECEIVE,
    DEPOSIT,
    WITHDRAW,
    PAY
}
