/*
 * Static hub that passes Android lifecycle events and SDK requests to a list of ProjectBase
 * modules. onCreate must run first. It builds the singleton, the module list, a Handler whose
 * callback is that singleton, and a SysTools module. It then creates the SDK subclass by
 * reflection, starts crash reporting and calls each module's onCreate. InvokeSDKMethod turns a
 * method name into an ID and posts it to the Handler, whose handleMessage passes it to every
 * module in list order. onDestroy drops SysTools and the SDK so the next onCreate builds new ones.
 */
package com.obvovia.base;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.obvovia.base.sdk.BaseActivity;
import com.obvovia.base.sdk.BaseSdk;
import com.obvovia.base.systools.SysTools;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class ProjectManager implements Handler.Callback {
	public static final String prepath = "/update";
	
	private static final String TAG="ProjectManager";
	
	public static final String ACTION_TIMER="com.xmen.TIME_TICK";
	
    /**
     * This is the only instance, and getInstance returns null until onCreate has run, so every
     * forwarding call from the activity depends on onCreate coming first.
     */
    private static ProjectManager m_third_plat = null; 
    /**
     * Created without an explicit Looper, so it is bound to the thread that first calls onCreate
     * and delivers messages on that thread.
     */
    private static Handler m_handler = null; 
    private static float pitch = 0;
    private static float battery = 0;
    private static String hostIPAdress = "0.0.0.0";
    private static BaseActivity m_activity = null;
    
    private static ProjectBase m_systool = null;
    private static BaseSdk m_sdk = null;
    private static List<ProjectBase> m_third_plat_list = null;

    private static final String BUGLY_ID = "YOUR_BUGLY_APP_ID"; 

    private ProjectManager() {
    }

	/**
	 * Requires onCreate to have set m_sdk and m_handler. The name becomes an ID through the SDK's
	 * map: "SDKPay" becomes 1002, while an unknown name becomes 0, which neither switch in BaseSdk
	 * matches. The message is handled later, on the Handler's thread.
	 */
	public static final void InvokeSDKMethod(String _method_name,String _param){
		Log.i(TAG,"ThirdPlatManager InvokeSDKMethod is: "+_method_name);
		Message msg = new Message();
		msg.what = m_sdk.GetMethodID(_method_name);
		msg.obj = _param;
		m_handler.sendMessage(msg); 
    }
    
    public static Handler getHandler() { 
      return m_handler; 
    } 
   
	public static ProjectManager getInstance() {  
      return m_third_plat; 
    }
	public static void onCreate(BaseActivity _activity,Class<?> _sdk_type){
		m_activity = _activity;
		if(m_third_plat == null) {
			m_third_plat = new ProjectManager();
		}
		if(m_third_plat_list == null){
			m_third_plat_list = new ArrayList<ProjectBase>();
		}
		if(m_handler == null) {
			m_handler = new Handler(m_third_plat);
		}
		if(m_systool == null){
			m_systool = new SysTools(m_activity);
		}
		m_third_plat_list.add(m_systool);
		if(m_sdk == null && _sdk_type != null) {
			// The SDK class must be a BaseSdk subclass with a public constructor taking a
			// BaseActivity. If lookup, construction or the cast fails, the error is logged and
			// startup continues with SysTools only, leaving getSDK null.
			try {     
	            // 获取自定义sdk的构造方法   
	            Constructor<?> c = _sdk_type.getConstructor(BaseActivity.class);   
	            // 使用指定的参数创建一个新的SDK实例   
	            m_sdk = (BaseSdk)c.newInstance(m_activity);
	            m_third_plat_list.add(m_sdk);
	        }   
	        catch (Exception e) {     
	        	Log.e(TAG, "create sdk fail ,sdk name is :"+_sdk_type.getName());
	            e.printStackTrace();   
	         }
		}	
		
		// Read once at startup; getLocalIpAddress turns a null result into an empty string.
		hostIPAdress=SysTools.getHostIpAddress();
		
		CrashReport.initCrashReport(m_activity.getApplicationContext(), BUGLY_ID, false);
		
		for(ProjectBase info:m_third_plat_list){   
        	info.onCreate();
        }
    }
	public float getBattery(){
		return battery;
	}
	public String getLocalIpAddress(){
		return hostIPAdress==null?"":hostIPAdress;
	}
	public float getPitch(){
		return pitch;
	}
	public BaseActivity getProjectActivity(){
		return m_activity;
	}
	public BaseSdk getSDK(){
		return m_sdk;
	}
	
	@Override
	public boolean handleMessage(Message msg) {		
		Log.i(TAG, "=========HandleMessage========");
        for(ProjectBase info:m_third_plat_list){   
        	info.handleMessage(msg); 
        }
		return false;
	}
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		for(ProjectBase info:m_third_plat_list){   
        	info.onActivityResult(requestCode, resultCode, data); 
        }
	}
	public void onDestroy(){
		for(ProjectBase info:m_third_plat_list){   
        	info.onDestroy(); 
        }
		// A recreated activity gets its own SysTools and SDK in onCreate.
		m_third_plat_list.remove(m_systool);
		m_third_plat_list.remove(m_sdk);
		m_systool = null;
		m_sdk = null;
	}
	public void onNewIntent(Intent intent){
		for(ProjectBase info:m_third_plat_list){   
        	info.onNewIntent(intent); 
        }
	}
	public void onPause(){
		for(ProjectBase info:m_third_plat_list){   
        	info.onPause(); 
        }
	}
	public void onRestart(){
		for(ProjectBase info:m_third_plat_list){   
        	info.onRestart(); 
        }
	}
	public void onResume(){
		for(ProjectBase info:m_third_plat_list){   
        	info.onResume(); 
        }
	}
	public void onStart(){
		for(ProjectBase info:m_third_plat_list){   
        	info.onStart(); 
        }
	}
	public void onStop(){
		for(ProjectBase info:m_third_plat_list){   
        	info.onStop(); 
        }
	}
	public void setBattery(float battery) {
		ProjectManager.battery=battery;
	}
	public void setPitch(float pitch) {
      ProjectManager.pitch=pitch;
    }
}
