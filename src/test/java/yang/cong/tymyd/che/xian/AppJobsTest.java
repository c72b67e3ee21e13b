/*
 * Drives SplashActivity and MainActivity under Robolectric against the stub SDK, and checks
 * results through the WebView's last loaded URL, the SDK's last params, toasts and the float
 * window. Before each test, reset clears the static session, the role data, the float window and
 * the SDK's test fields, so no result carries over. Most tests begin through started(), which
 * answers the init listener with success by hand, because the SDK's own init answer does not load
 * the page. Each URL check sees only the latest javascript call the app made.
 */
package yang.cong.tymyd.che.xian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.lehihisy.config.LehihiConfig;
import com.belsanex.cn.ganga.lehihisy.config.RoleData;
import com.belsanex.cn.ganga.lehihisy.stub.InitListenerFactory;
import com.belsanex.cn.ganga.lehihisy.stub.LehihiCharger;
import com.belsanex.cn.ganga.lehihisy.stub.LehihiLoginCallback;
import com.belsanex.cn.ganga.lehihisy.stub.LehihiSession;
import com.zqhy.sdk.model.GameDataParams;
import com.zqhy.sdk.model.PayParams;
import com.zqhy.sdk.platform.LehihiGameSDKApi;
import com.zqhy.sdk.ui.FloatWindowManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
	/**
	 * This is the same singleton the app uses, so tests can read lastPayParams and switch setPaid.
	 */
	private final LehihiGameSDKApi sdk = LehihiGameSDKApi.getInstance();

	@Before
	public void reset() {
		LehihiSession.username = null;
		LehihiSession.token = null;
		LehihiSession.showFloatWindow = false;
		LehihiSession.loginListener = null;
		LehihiConfig.setRoleData(new RoleData());
		// destroyFloat also drops the singleton, so each test starts with a new, hidden window.
		// The stub ignores the null context.
		FloatWindowManager.getInstance(null).destroyFloat();
		// Billing answers unpaid unless a test switches this on.
		sdk.setPaid(false);
		sdk.lastPayParams = null;
		sdk.lastGameDataParams = null;
	}

	/** MainActivity as the SDK's init success leaves it. */
	private MainActivity started() {
		// setup() runs onCreate, so the init listener is already registered when it is read on the
		// next line.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		InitListenerFactory.getInitListener().onResponse("success", "");
		return main;
	}

	private static String page(MainActivity main) {
		// Returns null until the WebView has loaded something.
		return shadowOf((WebView) main.findViewById(R.id.wb)).getLastLoadedUrl();
	}

	@Test
	public void splashGivesWayToMainAndSdkInits() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		// 0xffffffff is opaque white, the background of the single plain View the splash shows.
		assertEquals(0xffffffff, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
		// Nothing is started until the 1500 ms delay has passed.
		assertNull(shadowOf(splash).getNextStartedActivity());
		// Two seconds covers the 1500 ms delay, so onSplashStop runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// The stub SDK's init succeeds because the app id is positive (1001, as the login test's
		// page call shows).
		assertTrue(ShadowLog.getLogsForTag("lehihisy").stream().anyMatch(l -> l.msg.equals("init success")));
		// The SDK's init success alone leaves the page unloaded; only onResponse("success") loads
		// it, which is why started() makes that call.
		assertNull(page(main));
	}

	@Test
	public void initResultLoadsThePageOnlyOnSuccess() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A fail answer loads nothing and leaves no login listener set.
		InitListenerFactory.getInitListener().onResponse("fail", "");
		assertNull(page(main));
		assertNull(LehihiSession.loginListener);

		// The same listener can still answer success later, and then the page loads and the login
		// listener is set.
		InitListenerFactory.getInitListener().onResponse("success", "");
		assertEquals("https://cdn.game.example/client/publish/index.html", page(main));
		assertNotNull(LehihiSession.loginListener);
	}

	@Test
	public void loginFillsTheSessionAndTellsThePage() {
		MainActivity main = started();
		// The stub SDK answers login at once with a new playerN name and a random token, so the
		// session is already filled when the next line checks it.
		main.login();
		assertNotNull(LehihiSession.token);
		assertTrue(FloatWindowManager.getInstance(main).isShown());
		// Code 200 carries the app id, the channel name, the username and the token, the same
		// fields SFOnlineUser holds.
		assertEquals("javascript: qmr.JavaConnectionUtil.userLogin(200,'app:1001,sdk:lehihisy,uin:"
				+ LehihiSession.username + ",sess:" + LehihiSession.token + "')", page(main));

		// The failure path is called directly, since the stub SDK's login never fails; the page
		// then gets code 201.
		new LehihiLoginCallback(main, "Login").onLoginFailure("refused");
		assertEquals("javascript: qmr.JavaConnectionUtil.userLogin(201,1)", page(main));
	}

	@Test
	public void logoutAndReLoginTellThePage() {
		MainActivity main = started();
		main.login();
		main.logout();
		// Code 202 marks a logout.
		assertEquals("javascript: qmr.JavaConnectionUtil.userLogin(202,1)", page(main));
		assertNull(LehihiSession.username);
		assertNull(LehihiSession.token);
		assertFalse(LehihiSession.showFloatWindow);
		assertFalse(FloatWindowManager.getInstance(main).isShown());

		main.login();
		// The stub calls the ReLoginCallBack the app registered, and the page then gets the same
		// 202 call as a plain logout.
		sdk.switchAccount();
		assertEquals("javascript: qmr.JavaConnectionUtil.userLogin(202,1)", page(main));
	}

	@Test
	public void payHandsTheOrderToTheSdkAndShowsItsAnswer() {
		MainActivity main = started();
		// Login and role data come first, because PayParams carries the session's user and token
		// and the stored role.
		main.login();
		main.uploadRoleData("12", "Ann", "3", "7", "S7");
		main.payItem(600, "gems", 2, "extra");
		PayParams unpaid = sdk.lastPayParams;
		// 600 fen times 2 is 1200 fen, which is 12.0 yuan.
		assertEquals(12.0f, unpaid.amount, 0f);
		assertEquals("gems", unpaid.product_name);
		assertEquals(LehihiSession.username, unpaid.username);
		assertEquals(LehihiSession.token, unpaid.token);
		assertEquals("12", unpaid.role_id);
		assertEquals("S7", unpaid.servername);
		// Unpaid is the stub's default answer, so this payment fails and the failure toast shows.
		assertEquals("支付失败  ", ShadowToast.getTextOfLatestToast());

		PayInfo charge = new PayInfo();
		// 100 fen times 3 is 300 fen, sent as 3.0 yuan.
		charge.unitPrice = 100;
		charge.defaultCount = 3;
		charge.itemName = "vip";
		new LehihiCharger().charge(main, charge);
		assertTrue(charge.isCharge);
		assertEquals(3.0f, sdk.lastPayParams.amount, 0f);

		sdk.setPaid(true);
		main.payItem(600, "gems", 2, "extra");
		// The second payment's extendsinfo differs from the first, so the two orders can be told
		// apart.
		assertNotEquals(unpaid.extendsinfo, sdk.lastPayParams.extendsinfo);
		assertEquals("支付成功  ", ShadowToast.getTextOfLatestToast());
		// On success the page also gets a JavaScript tip call.
		assertEquals("javascript: window.cocent_and_JSTips(\"支付成功\")", page(main));
	}

	@Test
	public void roleDataIsStoredAndSentWithDigitIdsOnly() {
		MainActivity main = started();
		// Digit strings are parsed into the SDK's number fields: "12" becomes Long 12 and "7"
		// becomes Integer 7.
		main.uploadRoleData("12", "Ann", "3", "7", "S7");
		assertEquals("12", LehihiConfig.getRoleData().roleId);
		GameDataParams sent = sdk.lastGameDataParams;
		assertEquals(Long.valueOf(12), sent.role_id);
		assertEquals(Integer.valueOf(7), sent.serverid);
		assertEquals("Ann", sent.role_name);

		// Ids that are not digits are kept as text in RoleData, but are left null in
		// GameDataParams instead of failing the call.
		main.uploadRoleData("r12", "Ann", "3", "s7", "S7");
		assertEquals("r12", LehihiConfig.getRoleData().roleId);
		assertNull(sdk.lastGameDataParams.role_id);
		assertNull(sdk.lastGameDataParams.serverid);
	}

	@Test
	public void updateRoleDataReportsTypesOneToThreeOnly() throws Exception {
		MainActivity main = started();
		// Type 4 sends nothing to the SDK.
		main.updateRoleData(4, "12", "Ann", "3", "7", "S7", "0", "1", "u", "0", "0");
		assertNull(sdk.lastGameDataParams);
		for (int type = 1; type <= 3; type++) {
			// Cleared on each pass, so a value left from the previous type cannot pass the checks.
			sdk.lastGameDataParams = null;
			main.updateRoleData(type, "12", "Ann", "3", "7", "S7", "0", "1", "u", "0", "0");
			assertEquals(Long.valueOf(12), sdk.lastGameDataParams.role_id);
			assertEquals("S7", sdk.lastGameDataParams.servername);
		}
	}

	@Test
	public void backAsksBeforeExiting() {
		MainActivity main = started();
		// Back opens a confirm dialog instead of finishing at once.
		main.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出游戏吗", shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs whatever the positive button posted before finishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void floatWindowFollowsLoginAndLifecycle() {
		// Init has not answered, so there is no login, and the window stays hidden through a full
		// pause-to-resume cycle.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		FloatWindowManager window = FloatWindowManager.getInstance(controller.get());
		controller.pause().stop().restart().start().resume();
		assertFalse(window.isShown());

		InitListenerFactory.getInitListener().onResponse("success", "");
		controller.get().login();
		// Stopping hides the window while the player is still logged in.
		controller.pause().stop();
		assertFalse(window.isShown());
		controller.restart().start().resume();
		// Coming back to the front after login shows the window again.
		assertTrue(window.isShown());
		controller.pause().stop().destroy();
		// After destroy, getInstance gives a new instance, so the old window was destroyed and not
		// only hidden.
		assertNotSame(window, FloatWindowManager.getInstance(controller.get()));
	}
}
