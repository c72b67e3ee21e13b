/*
 * Adapts the host Activity's lifecycle to the channel game SDK. onCreate starts the SDK with the
 * app id and key from LehihiConfig, then registers a relogin handler. Resume, stop and destroy
 * show, hide and tear down the SDK's floating window, and the other hooks are left empty.
 * isInitListenerPresent lets the init callback check whether the init listener class can be loaded
 * before it uses InitListenerFactory.
 */
package com.belsanex.cn.ganga.lehihisy.stub;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.lehihisy.config.LehihiConfig;
import com.zqhy.sdk.platform.LehihiGameSDKApi;
import com.zqhy.sdk.ui.FloatWindowManager;

public final class LehihiActivityStub implements IActivityStub{
	/**
	 * Class name kept as character codes; IUtils.bytesToString turns it into a String when it is
	 * looked up or logged.
	 */
	private static final byte[] initListenerClassName = {99, 111, 109, 46,
		115, 110, 111, 119, 102, 105, 115, 104, 46, 99, 110, 46, 103, 97, 110
		, 103, 97, 46, 98, 97, 115, 101, 46, 73, 73, 110, 105, 116, 76, 105, 
			115, 116, 101, 110, 101, 114};
	//游戏ID，来自配置
    private int appId = Integer.valueOf(LehihiConfig.getAppInfo().appId); 
    //游戏APPKEY，来自配置
    private String appKey = LehihiConfig.getAppInfo().appKey; 

    @Override
    public void applicationDestroy(Activity activity) {
    }

    @Override
    public void applicationInit(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(Activity activity) {
    	//初始化
    	LehihiGameSDKApi.getInstance().init(activity, appId, appKey, new LehihiInitCallback(this, activity)); 
        //设置重新登录
        LehihiGameSDKApi.getInstance().registerReLoginCallBack(new LehihiReLoginCallback(this));
    }

    @Override
    public void onDestroy(Activity activity) {
        FloatWindowManager.getInstance(activity).destroyFloat();
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
        // The float window appears only once LehihiSession.showFloatWindow has been set; a resume
        // before that leaves it hidden.
        if (LehihiSession.showFloatWindow) {
        	//显示悬浮窗口
            FloatWindowManager.getInstance(activity).showFloat();
        }
    }

    @Override
    public void onStop(Activity activity) {
    	//隐藏悬浮窗口
    	FloatWindowManager.getInstance(activity).hideFloat();
    }
    
	/**
	 * ClassLoader.loadClass throws rather than returning null for an absent class. A missing class
	 * therefore lands in the catch, is logged, and gives false.
	 */
	static boolean isInitListenerPresent(Activity activity) {
		try {
			if (activity.getClassLoader().loadClass(
					IUtils.bytesToString(initListenerClassName)) != null) {
				return true;
			}
		} catch (Exception e) {
			Log.e("lehihisy", IUtils.bytesToString(initListenerClassName)
					+ " not found");
		}
		return false;
	}
}
