package com.lanretix.android.lola.client.util;

import java.util.Arrays;
import java.util.List;

/**
 * Settings values the client accepts from the manifest meta-data.
 */
public class Constants {
    public static final List<String> SERVER_ENV_LIST = Arrays.asList("release", "test_k1", "test_k3");
    public static final List<String> APP_LINKS_PREFIX_LIST = Arrays.asList("", "test.");
}
