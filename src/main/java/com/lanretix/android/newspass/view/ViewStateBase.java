package com.lanretix.android.newspass.view;

/**
 * Empty abstract class with no members; subclasses inherit nothing from it.
 */
public abstract class ViewStateBase {
}
