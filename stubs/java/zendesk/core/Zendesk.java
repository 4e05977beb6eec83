// Stands in for the Zendesk SDK core: remembers that it was set up, talks to no server.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    private boolean initialized;

    public void init(Context context, String url, String appId, String clientId) {
        initialized = true;
    }

    public void setIdentity(Identity identity) {
    }

    public boolean isInitialized() {
        return initialized;
    }
}
