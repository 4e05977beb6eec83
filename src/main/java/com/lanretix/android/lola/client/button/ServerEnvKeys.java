/*
 * Maps each server environment name (release, test_k1, test_k3) to the base address of its button
 * image folder. Both test environments share one host, and values are typed as Object.
 */
package com.lanretix.android.lola.client.button;

import java.util.HashMap;
import java.util.Map;

/**
 * Button image servers by server environment.
 */
final class ServerEnvKeys {
    static final Map<String, Object> BUTTON_SERVER_URLS = new HashMap<>();

    static {
        BUTTON_SERVER_URLS.put("release", "https://ast.idp.example/res/LOLa/resources/Android/");
        BUTTON_SERVER_URLS.put("test_k1", "https://test.ast.idp.example/res/LOLa/resources/Android/");
        BUTTON_SERVER_URLS.put("test_k3", "https://test.ast.idp.example/res/LOLa/resources/Android/");
    }
}
