/*
 * Called when preInit finishes, with its result text, which may be null.
 */
package cn.welmefen.common.api;

public interface PreInitCallback {

    void onPreInitDone(String result);
}
