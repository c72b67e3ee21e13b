/*
 * Runs the game as a web page in a WebView and bridges it to the channel SDK helper. onCreate
 * initialises the helper first. Only on a "success" response does it install the login listener
 * and set up the WebView and load the page, so nothing loads if initialisation fails. The page
 * calls the activity through the "yjbridge" interface for login, logout, payment and role reports.
 * The activity replies by running javascript: URLs. Lifecycle callbacks are forwarded to the
 * helper after the superclass call.
 */
package yang.cong.tymyd.che.xian;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlineInitListener;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
	@SuppressLint("SetJavaScriptEnabled")
	private WebView webView;


    /**
     * The page is told about login state through userLogin(code, payload): 200 with the encoded
     * user string on success, 201 on failure and 202 on logout. The last two send a constant 1.
     */
    private void initLoginListener() {
        SFOnlineHelper.setLoginListener(this, new SFOnlineLoginListener() {
			
			// 登录成功回调
			@Override
			public void onLoginSuccess(SFOnlineUser sfOnlineUser,
					Object extra) {
				// Each field is URL-encoded so that a comma or quote in a value cannot break the
				// comma-separated list or the JS string literal. WebView percent-decodes a javascript: URL
				// once, so its percent signs are escaped again to reach the page still encoded.
				String loginfo = "app:" + URLEncoder.encode(sfOnlineUser.getProductCode())
	    				+ ",sdk:" + URLEncoder.encode(sfOnlineUser.getChannelId())
	    				+ ",uin:" + URLEncoder.encode(sfOnlineUser.getChannelUserId())
	    				+ ",sess:" + URLEncoder.encode(sfOnlineUser.getToken());
				// The single quotes make the payload a JS string literal. For example, a token
				// "a%b" becomes "a%25b" from URLEncoder and "a%2525b" in the URL, and the page
				// receives "a%25b" to decode.
				webView.loadUrl("javascript: qmr.JavaConnectionUtil.userLogin(200,'"+loginfo.replace("%", "%25")+"')");
			}
			
			// 注销回调
			@Override
			public void onLogout(Object extra) {
				webView.loadUrl("javascript: qmr.JavaConnectionUtil.userLogin(202,1)");
			}

			// 登录失败回调
			@Override
			public void onLoginFailed(String s, Object o) {
				webView.loadUrl("javascript: qmr.JavaConnectionUtil.userLogin(201,1)");
			}
		});
    }

	private void initView(){
    	if(webView==null){
    		Log.i("初始化界面","ERR: webview没获取到");
    	}
		WebSettings settings= webView.getSettings();
    	if(settings==null)Log.i("初始化界面","ERR: WebSettings没获取到");
		settings.setLoadWithOverviewMode(true);
		settings.setBuiltInZoomControls(true);
		// JavaScript must be on for both the bridge object and the javascript: URLs used to answer
		// the page.
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setSupportZoom(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		 
		settings.setCacheMode(WebSettings.LOAD_DEFAULT );
		settings.setGeolocationEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		// add java  interface 
		webView.addJavascriptInterface(this, "yjbridge");

		webView.setWebViewClient(new WebViewClient(){
			@Override
			public void doUpdateVisitedHistory (WebView view, String url, boolean isReload){
				super.doUpdateVisitedHistory(view, url, isReload);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
										String description, String failingUrl) {
				super.onReceivedError(view, errorCode,  description,  failingUrl);
				// After a load error, whatever is still loading is stopped.
				view.stopLoading();
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler,
										   SslError error) {
				// 证书错误时取消请求
				handler.cancel();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The default returns false, so links open inside this WebView.
				return  super.shouldOverrideUrlLoading(view, url);
			}
		});
		webView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Only logs once the page reports full progress.
				if(newProgress == 100)
				{
					Log.i("打印日志","加载完成");//加载完成
				}
			}
		});

		webView.loadUrl("https://cdn.game.example/client/publish/index.html");
	}


	/**
	 * JSONObject.quote wraps the text in double quotes and escapes quotes, backslashes and control
	 * characters, so any tip forms one valid JS string argument. Failures are ignored.
	 */
	public void callJS_tips(final String tips){
		try{
			webView.loadUrl("javascript: window.cocent_and_JSTips(" + JSONObject.quote(tips) + ")");
		}catch (Exception e){
		}
	}

	@JavascriptInterface
    public void login() {
        SFOnlineHelper.login(this,"Login");
    }

    @JavascriptInterface
    public void logout() {
        SFOnlineHelper.logout(this,"LoginOut");
    }



	@Override
	public void onBackPressed() {

        // The helper chooses the exit path. A channel exit flow reports back through onSDKExit;
        // otherwise onNoExiterProvide shows a confirm dialog.
        SFOnlineHelper.exit(this,
                new SFOnlineExitListener() {

                    // 渠道没有退出扩展
                    @Override
                    public void onNoExiterProvide() {

						// The dialog has only a confirm button; dismissing it leaves the game
						// running.
						AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
						builder.setTitle("确定退出游戏吗");
						builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								MainActivity.this.finish();
							}
						});
						builder.show();

                    }

                    // 渠道退出回调,SDK正常退出时通过此回调通知应用
                    @Override
                    public void onSDKExit(boolean isExit) {
                        // When isExit is false, the activity stays open.
                        if (isExit) {
                            MainActivity.this.finish();
                        }
                    }
        });
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		webView=findViewById(R.id.wb);
		// Statuses other than "success" and "fail" are ignored, in any letter case.
		SFOnlineHelper.onCreate(this, new SFOnlineInitListener() {
			@Override
			public void onResponse(String status, String message) {
				if (status.equalsIgnoreCase("success")) { // 初始化成功
					initLoginListener();
					initView();
				} else if (status.equalsIgnoreCase("fail")) { // 初始化失败
                    Log.i("渠道初始化失败,原因：",message);
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        SFOnlineHelper.onDestroy(this);
	}
	@Override
	public void onPause() {
		super.onPause();
        SFOnlineHelper.onPause(this);
	}
	@Override
	public void onRestart() {
		super.onRestart();
        SFOnlineHelper.onRestart(this);
	}
	@Override
	public void onResume() {
		super.onResume();
        SFOnlineHelper.onResume(this);
	}
	@Override
	public void onStop() {
		super.onStop();
        SFOnlineHelper.onStop(this);
	}

	@JavascriptInterface
	public void payItem(int priceId,String productName,int rate,String extra) {
		SFOnlineHelper.pay(this, priceId,productName,rate,extra,"",new SFOnlinePayResultListener() {

			// 支付成功
			@Override
			public void onSuccess(String result) {
				showToastTips("支付成功  ");
				callJS_tips("支付成功");
			}
			
			// 支付失败
			@Override
			public void onFailed(String error) {
				showToastTips("支付失败  ");
			}
			
			// 返回订单号
			@Override
			public void onOderNo(String orderNo) {
			}
		});
	}

	public void showToastTips(String tips){
		Toast.makeText(MainActivity.this, tips, Toast.LENGTH_LONG).show();
	}

    @JavascriptInterface
    public void uploadRoleData(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
    	// Sends the fields as they are; updateRoleData is the JSON-based path.
    	SFOnlineHelper.setRoleData(this, roleId, roleName, roleLevel, serverId, serverName);
    }

    /**
     * Packs the role into JSON under the keys the SDK side reads: serverId becomes zoneId,
     * serverName zoneName, powerDiamond balance and unionName partyName. The dataType picks the
     * report: 1 is createrole, 2 levelup and 3 enterServer. Any other number sends nothing.
     */
    @JavascriptInterface
	public void updateRoleData(int dataType,String roleId, String roleName, String roleLevel, String serverId, String serverName,String powerDiamond,String vipLevel,String unionName,String roleCTime,String roleLevelMTime) throws JSONException {

		JSONObject info = new JSONObject();
		info.put("roleId",roleId);
		info.put("roleName",roleName);
		info.put("roleLevel",roleLevel);
		info.put("zoneId",serverId);
		info.put("zoneName",serverName);
		info.put("balance",powerDiamond);
		info.put("vip",vipLevel);
		info.put("partyName",unionName);
		info.put("roleCTime",roleCTime);
		info.put("roleLevelMTime",roleLevelMTime);
		if (dataType == 1){
			SFOnlineHelper.setData(this,"createrole",info.toString());
		}else if(dataType == 2){
			SFOnlineHelper.setData(this,"levelup",info.toString());
		}else if(dataType == 3){
			SFOnlineHelper.setData(this,"enterServer",info.toString());
		}
	}
}
