package cn.fish.common;

import cn.draritro.commonsdk.GmPageActivity;

/**
 * The in-app web page of the fish SDK.
 */
public class FishWebActivity extends GmPageActivity {
}
