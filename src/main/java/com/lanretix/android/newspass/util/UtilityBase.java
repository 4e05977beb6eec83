/*
 * Declares an empty abstract type with no members.
 */
package com.lanretix.android.newspass.util;

public abstract class UtilityBase
{
}
