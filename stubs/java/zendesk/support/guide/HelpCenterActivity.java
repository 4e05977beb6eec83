// Stands in for the Zendesk help center screen: its builder opens nothing.
package zendesk.support.guide;

import android.content.Context;

import zendesk.configurations.Configuration;

public class HelpCenterActivity {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder withContactUsButtonVisible(boolean visible) {
            return this;
        }

        public void show(Context context, Configuration... configurations) {
        }
    }
}
