package com.obvovia.base;

import android.content.Intent;
import android.os.Message;

/**
 * A component that ProjectManager keeps in m_third_plat_list and forwards each lifecycle call and
 * SDK message to. Every hook does nothing unless a component overrides it.
 */
public class ProjectBase {

    public ProjectBase() {
    }

    public void onCreate() {
    }

    public void handleMessage(Message msg) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onPause() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
