// Stands in for Stetho (a debug inspector): inspects nothing.
package com.facebook.stetho;

import android.content.Context;

/**
 * Every call is a no-op: initialize enables no inspector, and the default providers return null.
 */
public class Stetho {
    public static InitializerBuilder newInitializerBuilder(Context context) {
        return new InitializerBuilder();
    }

    public static Object defaultDumperPluginsProvider(Context context) {
        return null;
    }

    public static Object defaultInspectorModulesProvider(Context context) {
        return null;
    }

    public static void initialize(Initializer initializer) {
    }

    public static void initializeWithDefaults(Context context) {
    }

    public static class Initializer {
    }

    public static class InitializerBuilder {
        public InitializerBuilder enableDumpapp(Object plugins) {
            return this;
        }

        public InitializerBuilder enableWebKitInspector(Object modules) {
            return this;
        }

        public Initializer build() {
            return new Initializer();
        }
    }
}
