package cn.welmefen.common.entry;

/**
 * Which SDK's in-app web page SdkHelper.openWebPage opens.
 */
public enum SdkFlag {
    KKK, FISH, JCPLAY
}
