package cn.welmefen.common.api;

import android.app.Activity;
import android.content.Intent;

/**
 * The activity's lifecycle calls, for adapters whose SDK needs them.
 */
public interface ActivityLifecycle {

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Activity activity, Intent intent);
}
