/*
 * Abstract dialog base type with no members; it cannot be instantiated.
 */
package com.lanretix.android.newspass.fragment.dialog;

public abstract class BaseDialogFragment {
}
