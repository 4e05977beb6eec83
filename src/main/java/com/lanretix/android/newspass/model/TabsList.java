/*
 * Holds tabs in order. A null tabs list is treated as empty by categorizeTabs.
 */
package com.lanretix.android.newspass.model;

import java.util.List;

/**
 * Tab list.
 */
public class TabsList {

    public List<Tab> tabs;
}
