// Stands in for the Zendesk help center screen: its builder opens it, and it shows its title only.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import zendesk.configurations.Configuration;

public class HelpCenterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("ヘルプセンター");
        setContentView(title);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Ignored here, unlike Zendesk, where it sets whether the contact-us button shows.
         */
        public Builder withContactUsButtonVisible(boolean visible) {
            return this;
        }

        public void show(Context context, Configuration... configurations) {
            Intent intent = new Intent(context, HelpCenterActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
