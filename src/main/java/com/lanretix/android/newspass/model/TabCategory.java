package com.lanretix.android.newspass.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The tabs of one type, shown as one section of the tab sort list.
 */
public class TabCategory {

    public String type;

    public List<Tab> tabs = new ArrayList<>();

    public TabCategory(String type) {
        this.type = type;
    }

    /**
     * Groups the tabs by type. Categories come in the order their first tab appears, and tabs keep
     * the server's order.
     */
    public static List<TabCategory> categorizeTabs(TabsList list) {
        Map<String, TabCategory> categories = new LinkedHashMap<>();
        if (list != null && list.tabs != null) {
            for (Tab tab : list.tabs) {
                TabCategory category = categories.get(tab.type);
                if (category == null) {
                    category = new TabCategory(tab.type);
                    categories.put(tab.type, category);
                }
                category.tabs.add(tab);
            }
        }
        return new ArrayList<>(categories.values());
    }
}
