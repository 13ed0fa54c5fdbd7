package cn.welmefen.common.entry;

/**
 * The signed-in account, shared by the SDK and its caller.
 */
public class CommonBackLoginInfo {
    private static final CommonBackLoginInfo instance = new CommonBackLoginInfo();

    public String userId;
    public boolean isChangeUser;

    public static CommonBackLoginInfo getInstance() {
        return instance;
    }
}
