/*
 * Base SDK adapter that ProjectManager registers as a module. Its constructor builds the
 * name-to-ID table that ProjectManager.InvokeSDKMethod reads. handleMessage runs the share IDs
 * directly on the calling thread and posts the rest to the UI thread, where each ID goes to an
 * overridable method. The Callback methods send a string back by calling the Lua global function
 * of the same name on the GL thread. onCreate runs SDKInit.
 */
package com.obvovia.base.sdk;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

import com.obvovia.base.ProjectBase;
import com.obvovia.base.systools.SysTools;
import com.jakewharton.processphoenix.ProcessPhoenix;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class BaseSdk extends ProjectBase 
{
	/**
	 * Static, so the activity of the most recently built instance is shared by all instances and
	 * every callback.
	 */
	private static BaseActivity m_activity = null; 
	
	public static final int SDK_LOGIN = 1001; 
	public static final int SDK_PAY = 1002; 
	public static final int TO_USER_CENTER = 1003;  
	public static final int COMMON_HANDLE = 1004;  
	public static final int SDK_CHECK_UPDATE = 1005;  
	public static final int SDK_EXIT = 1006;  
	public static final int DO_RESTART = 1007;  
	public static final int SDK_RELOGIN=1008;

    public static final int ON_WX_SHARE = 2003;  
    public static final int ON_WX_SHARE_IMG = 2010;
	
	/**
	 * Rebuilt by each constructor call; lookups go through GetMethodID.
	 */
	private static Map<String, Integer> m_method_map = null;
	
	private static final String TAG="BaseSdk";

	/**
	 * These names must match what callers pass to ProjectManager.InvokeSDKMethod, and the IDs must
	 * match the cases in handleMessage and handleDirectFun.
	 */
	public BaseSdk(BaseActivity _activity){
		super();
		m_activity=_activity;
		m_method_map = new HashMap<String,Integer>();
		m_method_map.put("SDKLogin", SDK_LOGIN);
		m_method_map.put("SDKRelogin", SDK_RELOGIN);
		m_method_map.put("SDKPay", SDK_PAY);
		m_method_map.put("SDKToUserCenter", TO_USER_CENTER);
		m_method_map.put("SDKCommonHandle", COMMON_HANDLE);
		m_method_map.put("SDKCheckUpdate", SDK_CHECK_UPDATE);
		m_method_map.put("SDKExit", SDK_EXIT);
		m_method_map.put("DoRestart", DO_RESTART);
        m_method_map.put("WXShare", ON_WX_SHARE);
        m_method_map.put("WXShareImg", ON_WX_SHARE_IMG);
		
	}
	
	///app 重启
	public void DoRestartGame(String _param){
		// Restarts the whole app process through ProcessPhoenix, using the activity as context;
		// the parameter is ignored.
		ProcessPhoenix.triggerRebirth(GetActivity());
	}

	public Activity GetActivity()
	{
		return m_activity;
	}
	
	/**
	 * For an unknown or null name, get returns null, and unboxing that into int throws, so the
	 * catch yields 0. For example, "SDKExit" gives 1006, while "Foo" gives 0, which neither
	 * dispatch switch matches.
	 */
	public int GetMethodID(String _str)
	{
		int fun_idx = 0;
		try{
			fun_idx = m_method_map.get(_str);
		}catch(Exception e)
		{
			fun_idx = 0;
		}
		
		return fun_idx;
	}
	
	public boolean IsThirdSDK()
	{
		return false;
	}

    public void SDKLogin(String _param){
    }

    /**
     * Lua runs on the Cocos2d-x GL thread, so the call is queued there, and with no activity set
     * the result is dropped. The other Callback methods follow the same pattern with their own Lua
     * function names.
     */
    protected void SDKLoginCallback(String _param){
		final String callback_param =_param;
		if(m_activity != null) {
			m_activity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("SDKLoginCallback", callback_param);
				}
			});
		}
	}

    protected void SDKLogoutCallback(String _param){
		final String callback_param =_param;
		if(m_activity != null) {
			m_activity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("SDKLogoutCallback", callback_param);
				}
			});
		}
	}

    public void SDKPay(String _param){
    }


    protected void SDKPayCallback(String _param){
		final String callback_param =_param;
		if(m_activity != null) {
			m_activity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("SDKPayCallback", callback_param);
				}
			});
		}
	}
	
    public void SDKInit() {
		
	}
    protected void SDKInitCallback(String _param){
		final String callback_param =_param;
		if(m_activity != null) {
			m_activity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("SDKInitCallback", callback_param);
				}
			});
		}
	}
	
    public void SDKToUserCenter(String _param){//进入用户中心
	}

    protected void SDKRealNameCallback(String _param){//实名认证回调
		final String callback_param =_param;
		if(m_activity != null) {
			m_activity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("SDKRealNameCallback", callback_param);
				}
			});
		}
	}
	
    protected void SDKPhoneBindCallback(String _param){
		final String callback_param =_param;
		if(m_activity != null) {
			m_activity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("SDKPhoneBindCallback", callback_param);
				}
			});
		}
	}
	
	
    public void SDKCommonHandle(String _param){
	}
	
    protected void SDKCommonHandleCallback(String _param){
		final String callback_param =_param;
		if(m_activity != null) {
			m_activity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("SDKCommonHandleCallback", callback_param);
				}
			});
		}
	}
	
    public void SDKCheckUpdate(String _param){//版本更新
		///jump to browser
		SysTools.GotoBrowser(_param);
	}
	
    public void SDKExit(String _param){//请自行实现确认界面，并进入
		// The base version hands the parameter straight back to Lua's SDKExitCallback.
		SDKExitCallback(_param);
	}

    public void SDKRelogin(String _param){
		Log.i(TAG,"==============SDKRelogin=================");
	}

    protected void SDKExitCallback(String _param){
		final String callback_param =_param;
		if(m_activity != null) {
			m_activity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("SDKExitCallback", callback_param);
				}
			});
		}
	}

    public void WXShare(String _param) {
    }

    public void WXShareImg(String _param) {

    }

    //work with WXShare
    public int WXCheck() {
        return 0;
    }
	
	// handled directly on the calling thread; returns false if the id is not a direct one
	public boolean handleDirectFun(Message _message)
    {
        // A null obj becomes an empty string, so the handlers get "" rather than null.
        String msg = "";
        if (_message.obj != null)
        {
            msg = _message.obj.toString();
        }
        else
            Log.w("BaseSdk","handleMessage method param is empty");

        // Only the two share IDs are handled here, returning true. Any other ID returns false and
        // takes the UI-thread path in handleMessage.
        switch (_message.what)
        {
            case ON_WX_SHARE_IMG:
                WXShareImg(msg);
                break;
            case ON_WX_SHARE:
                WXShare(msg);
                break;
            default:
                return false;
        }
        return true;
    }

	@Override
	public void handleMessage(final Message msg) {
		if (handleDirectFun(msg))
            return;
		// The remaining IDs run on the UI thread, after handleMessage has already returned.
		m_activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				String param = "";
				if(msg.obj != null)
				{
					param = msg.obj.toString();
				}
				else
					Log.w("BaseSdk","handleMessage method param is empty");

		        // IDs with no case, including 0 from an unknown method name, reach default and do
		        // nothing.
		        switch (msg.what)
		        {
		            case SDK_RELOGIN:
		                SDKRelogin(param);
		                break;
		            case SDK_LOGIN:
		                SDKLogin(param);
		                break;
		            case SDK_PAY:
		                SDKPay(param);
		                break;
		            case TO_USER_CENTER:
		                SDKToUserCenter(param);
		                break;
		            case COMMON_HANDLE:
		                SDKCommonHandle(param);
		                break;
		            case SDK_CHECK_UPDATE:
		                SDKCheckUpdate(param);
		                break;
		            case SDK_EXIT:
		                SDKExit(param);
		                break;
					case DO_RESTART:
						DoRestartGame(param);
						break;
		            default:
		                break;
		        }
			}
			
		});
	}


    @Override
	public void onCreate(){
		// Called by ProjectManager.onCreate after construction, once crash reporting has started.
		SDKInit();
	}
}
