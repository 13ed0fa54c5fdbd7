/*
 * Application subclass whose onCreate runs only the default platform startup.
 */
package com.obvovia.base.sdk;

import android.app.Application;

public class BaseApplication  extends Application{

    public static final String TAG = "cocos2dx";
    @Override
    public void onCreate() {
        super.onCreate();

    }
    
}
