package com.lanvolor.kkkwan;

import android.os.Bundle;

import com.obvovia.base.ProjectManager;
import com.obvovia.base.sdk.BaseActivity;
import com.obvovia.base.sdk.BaseSdk;

/**
 * The game's launcher activity: starts the engine, then the SDK hub.
 */
public class AppActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProjectManager.onCreate(this, BaseSdk.class);
    }
}
