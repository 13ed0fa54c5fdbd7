/*
 * Login at once reports success with a fresh random UUID as both uid and token, with no prompt;
 * setGameRoleInfo only records its arguments.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/**
 * Stand-in for the QuickSDK channel SDK's account calls: a guest sign-in, and the last role
 * submitted.
 */
public class User {
    private static final User instance = new User();

    private GameRoleInfo lastRoleInfo;
    private boolean lastRoleFlag;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        UserInfo userInfo = new UserInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        QuickSDK.getInstance().getLoginNotifier().onSuccess(userInfo);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean flag) {
        this.lastRoleInfo = gameRoleInfo;
        this.lastRoleFlag = flag;
    }

    public GameRoleInfo getLastRoleInfo() {
        return lastRoleInfo;
    }

    public boolean getLastRoleFlag() {
        return lastRoleFlag;
    }
}
