/*
 * Cocos2d-x activity that loads the native library before the engine starts. It forwards each
 * lifecycle callback to ProjectManager after calling the superclass. The forwards rely on
 * ProjectManager.onCreate having run, since getInstance returns null until then. AddTitleView lays
 * two asset images over the engine's frame layout.
 */
package com.obvovia.base.sdk;

import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvovia.base.BootReceiver;
import com.obvovia.base.ProjectManager;
import com.obvovia.base.systools.CommonUtil;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BaseActivity extends Cocos2dxActivity {
    private static final String TAG = "BaseActivity";
    
    SensorManager sensorManager = null;
    
    private IntentFilter intentFilter = null;
	private BootReceiver receiver = null;
	
	/**
	 * Adds two parent-filling vertical layouts to mFrameLayout, each holding one asset image of
	 * height frameheight on an opaque grey background. The title image sits at the top, and
	 * topmargin pushes the description image down. With frameheight 200 and topmargin 250, the
	 * title covers 0 to 200 pixels and the description 250 to 450, leaving a 50-pixel gap.
	 * FIT_CENTER with adjustViewBounds keeps each bitmap's aspect ratio.
	 */
	public void AddTitleView(int frameheight,int topmargin,String titleimg,String titledesc){
		LinearLayout.LayoutParams titleLayParams = new LinearLayout.LayoutParams(
		        LinearLayout.LayoutParams.MATCH_PARENT, frameheight);
		titleLayParams.topMargin = 0;
		LinearLayout.LayoutParams descLayParams = new LinearLayout.LayoutParams(
		        LinearLayout.LayoutParams.MATCH_PARENT, frameheight);
		descLayParams.topMargin = topmargin;
		
		LinearLayout titleLayout = new LinearLayout(this);
		titleLayout.setOrientation(LinearLayout.VERTICAL);
		titleLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		LinearLayout descLayout = new LinearLayout(this);
		descLayout.setOrientation(LinearLayout.VERTICAL);
		descLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		ImageView titleImage = new ImageView(this);
		titleImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		titleImage.setAdjustViewBounds(true);
		titleImage.setBackgroundColor(0xFF777777);
		titleImage.setImageBitmap(CommonUtil.getImageFromAssetsFile(this,titleimg));
		titleImage.setLayoutParams(titleLayParams);
		
		ImageView descImage = new ImageView(this);
		descImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		descImage.setAdjustViewBounds(true);
		descImage.setBackgroundColor(0xFF777777);
		descImage.setImageBitmap(CommonUtil.getImageFromAssetsFile(this,titledesc));
		descImage.setLayoutParams(descLayParams);
		
		titleLayout.addView(titleImage); 
		descLayout.addView(descImage);
		
		this.mFrameLayout.addView(titleLayout);
		this.mFrameLayout.addView(descLayout);
    }
	
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
        // This and each forward below run after the superclass handler and reach every
        // ProjectManager module in list order.
        ProjectManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(TAG,"BaseActivity OnCreate");
        
        // Loaded before super.onCreate so the library's native methods are linked before the
        // Cocos2d-x superclass starts.
        System.loadLibrary("cocos2dlua");
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(receiver != null){
        	this.unregisterReceiver(receiver);
        	receiver = null;
        }
        ProjectManager.getInstance().onDestroy();
    }
    @Override
    protected  void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
        // Keeps getIntent returning the newest intent.
        setIntent(intent);
        ProjectManager.getInstance().onNewIntent(intent);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        ProjectManager.getInstance().onPause();
    }
    
    @Override
    protected void onRestart() {
        super.onRestart();
        ProjectManager.getInstance().onRestart();
    }
    @Override
    protected void onResume() {
        super.onResume();
        ProjectManager.getInstance().onResume();
    }
    @Override
    protected void onStart() {
        super.onStart();
        ProjectManager.getInstance().onStart();
    }
    @Override
    protected void onStop() {
        super.onStop();
        ProjectManager.getInstance().onStop();
    }

}
