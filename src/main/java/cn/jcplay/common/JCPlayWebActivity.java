package cn.jcplay.common;

import cn.draritro.commonsdk.GmPageActivity;

/**
 * The in-app web page of the JCPlay SDK.
 */
public class JCPlayWebActivity extends GmPageActivity {
}
