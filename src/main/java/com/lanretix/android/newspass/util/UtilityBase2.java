/*
 * Declares an empty abstract base type with no fields, methods or behavior of its own.
 */
package com.lanretix.android.newspass.util;

public abstract class UtilityBase2 {
}
