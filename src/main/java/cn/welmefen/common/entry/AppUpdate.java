package cn.welmefen.common.entry;

/**
 * The app update that the server announced at init, as SdkHelper saves and loads it.
 */
public class AppUpdate {
    public String last_app_version;
    public String update_url;
    public int is_update;
    public int is_auto_cfg;
    public int update_type;
    public int task_id;
    public String package_id;
}
