package com.obvovia.base.systools;

import android.content.Intent;
import android.net.Uri;

import com.obvovia.base.ProjectBase;
import com.obvovia.base.sdk.BaseActivity;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The first component ProjectManager builds; it keeps the activity for its static calls.
 */
public class SysTools extends ProjectBase {
    private static BaseActivity m_activity = null;

    public SysTools(BaseActivity _activity) {
        super();
        m_activity = _activity;
    }

    public static void GotoBrowser(String url) {
        m_activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * This device's first non-loopback IPv4 address, or null when it has none.
     */
    public static String getHostIpAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
