package com.obvovia.base;

import com.lanvolor.kkkwan.AppActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Launches AppActivity as a fresh process would: ProjectManager's statics outlive a test in
 * Robolectric's shared class loader, so they are cleared first. Observers join the component list
 * before ProjectManager.onCreate adds SysTools and the SDK to it.
 */
public class TestApp {

    public static ActivityController<AppActivity> launch(ProjectBase... observers) throws Exception {
        for (String name : new String[]{"m_third_plat", "m_handler", "m_activity", "m_systool", "m_sdk"}) {
            field(name).set(null, null);
        }
        field("m_third_plat_list").set(null, new ArrayList<>(Arrays.asList(observers)));
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    @SuppressWarnings("unchecked")
    public static List<ProjectBase> components() throws Exception {
        return (List<ProjectBase>) field("m_third_plat_list").get(null);
    }

    private static Field field(String name) throws Exception {
        Field field = ProjectManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
