package cn.welmefen.common.api;

import android.app.Activity;

/**
 * An adapter whose SDK starts before init.
 */
public interface PreInitSdk {

    void preInit(Activity activity, PreInitCallback initCallback);
}
