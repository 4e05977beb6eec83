// Stands in for the Zendesk request screen: its builder opens nothing.
package zendesk.support.request;

import android.content.Context;

import java.util.List;

import zendesk.configurations.Configuration;

public class RequestActivity {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder withTags(List<String> tags) {
            return this;
        }

        public Configuration config() {
            return new Configuration() { };
        }

        /**
         * Opens nothing, whereas Zendesk's show starts the request screen.
         */
        public void show(Context context, Configuration... configurations) {
        }
    }
}
