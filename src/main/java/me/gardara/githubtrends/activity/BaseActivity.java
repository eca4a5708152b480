/*
 * Gives every screen shared event-bus and view-binding lifecycle handling, and offers a static
 * helper that starts the top screen. Each subclass is registered with the bus in onCreate, so its
 * @Subscribe methods receive events while it lives. In onDestroy it is unregistered and its
 * injected view fields are cleared. launchActivities builds a back stack whose root is always
 * TopActivity, with any extra intents stacked above it.
 */
package me.gardara.githubtrends.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBarActivity;

import butterknife.ButterKnife;

import me.gardara.githubtrends.event.BusProvider;

public abstract class BaseActivity extends ActionBarActivity {

    /**
     * Launch activity methods
     *
     * @param context      Context
     * @param targetIntent intent of 2nd activity
     */
    public static void launchActivities(final Context context, @Nullable final Intent... targetIntent) {
        // Null only if the caller passes null explicitly; calling launchActivities(context) with
        // no extras gives an empty array and takes the else branch, starting just the top screen
        // in a cleared task.
        if (targetIntent == null) {
            context.startActivity(TopActivity.createIntent(context));
        } else {
            final Intent mainIntent = TopActivity.createIntent(context);
            // setFlags replaces the CLEAR_TOP flag set by createIntent, so the whole task is
            // cleared and TopActivity becomes its root.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // Example: two extra intents give an array of length 3: top screen at index 0, the
            // extras at 1 and 2, the last one shown first.
            final Intent[] intents = new Intent[targetIntent.length + 1];
            intents[0] = mainIntent;
            System.arraycopy(targetIntent, 0, intents, 1, targetIntent.length);
            context.startActivities(intents);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no bus event reaches a destroyed activity; reset
        // then nulls the injected view fields.
        BusProvider.getInstance().unregister(this);
        ButterKnife.reset(this);
        super.onDestroy();
    }

}
