/*
 * Plain holder of tag names. tags stays null unless it is filled in.
 */
package com.lanretix.android.newspass.model;

import java.util.List;

/**
 * Tag list.
 */
public class TagsList {

    public List<String> tags;
}
