/*
 * The request passed to login and relogin; it carries no fields.
 */
package cn.welmefen.common.entry;

public class SdkLoginInfo {
}
