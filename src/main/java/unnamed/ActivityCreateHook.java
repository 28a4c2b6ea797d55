/*
 * Hands every newly created activity to ActivityTracker from the onActivityCreated callback, after
 * checking it is non-null.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreateHook extends ActivityLifecycleListener {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Fails fast on a null activity
        activity.getClass();
        ActivityTracker.track(activity);
    }
}
