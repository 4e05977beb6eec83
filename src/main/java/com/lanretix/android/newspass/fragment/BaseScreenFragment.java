/*
 * Abstract type with no members, so it cannot be instantiated directly.
 */
package com.lanretix.android.newspass.fragment;

public abstract class BaseScreenFragment {
}
