/*
 * Maps each server environment name to the authorization endpoint that OidcParam uses and to a
 * version-file URL. Both tables hold the same three keys and are filled once in static
 * initializers.
 */
package com.lanretix.android.lola.client.oidc;

import java.util.HashMap;
import java.util.Map;

/**
 * サーバ環境とURLの対応マップ
 */
final class ServerEnvUrls {
    /**
     * Each authorization URL already ends with a query, which is why OidcParam appends its
     * parameters with '&'.
     */
    final static Map oidcUrls = new HashMap();
    static{
        oidcUrls.put("release", "https://oa.idp.example/net/id/hny_oidc_rt_net/cca?ID=OIDCAcpt");
        oidcUrls.put("test_k1", "https://test.oa.idp.example/net/id/hny_oidc_rt_net/cca?ID=OIDCAcpt");
        oidcUrls.put("test_k3", "https://test.oa.idp.example/net/id/k3_hny_oidc_rt_net/cca?ID=OIDCAcpt");
    }
    final static Map versionUrls = new HashMap();
    static{
        versionUrls.put("release", "https://ast.idp.example/res/LOLa/resources/Android/latest_version.json");
        versionUrls.put("test_k1", "https://test.ast.idp.example/res/LOLa/resources/Android/latest_version.json");
        versionUrls.put("test_k3", "https://test.ast.idp.example/res/LOLa/resources/Android/latest_version.json");
    }

}
