/*
 * Customizes the Zendesk request list screen. Both onCreate variants turn on the action bar's up
 * button and set a fixed title. One icon menu item is added. Any menu selection goes through
 * NavigationUtil.navigateBack, and the home button also calls finish() first.
 */
package com.lanretix.android.newspass.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Menu;
import android.view.MenuItem;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.util.NavigationUtil;
import com.zendesk.sdk.requests.RequestActivity;

public class ZendeskRequestListActivity extends RequestActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The action bar can be null, so this setup is skipped when there is none.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("お問い合わせ一覧");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("お問い合わせ一覧");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // An item added with only a title has no explicit id, so selecting it does not match the
        // home case below.
        MenuItem item = menu.add("お問い合わせ");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        item.setIcon(R.drawable.ic_text);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        // This runs for every selected item, including home after finish() has been called.
        NavigationUtil.navigateBack(this);
        return super.onOptionsItemSelected(item);
    }
}
