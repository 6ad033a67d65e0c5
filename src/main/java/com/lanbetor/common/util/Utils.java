/*
 * Empty final class in the common util package with no members.
 */
package com.lanbetor.common.util;

public final class Utils {

}
