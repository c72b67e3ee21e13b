/*
 * Follows the manifest's launch intent instead of naming the activities. It builds the launcher
 * activity and idles the main looper past the splash delay. It then builds whatever activity the
 * splash started and prints the URL its WebView loaded. It asserts nothing, so it fails only on an
 * exception.
 */
package yang.cong.tymyd.che.xian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, under Robolectric; left out of the test run. Run it with
 * mvn -B test -Dtest=Launcher -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Returns null if the manifest declares no launcher activity, and activity() would then
		// throw a NullPointerException.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(activity(launch), launch).setup().get();
		System.out.println("started " + splash.getLocalClassName());
		// Two seconds is longer than the 1500 ms splash delay, so the splash has already asked for
		// its next activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Returns null if the splash started nothing, and the next activity() call would then
		// throw.
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(activity(next), next).setup().get();
		System.out.println("started " + main.getLocalClassName() + "; splash finishing: " + splash.isFinishing());
		WebView page = main.findViewById(R.id.wb);
		System.out.println("page: " + shadowOf(page).getLastLoadedUrl());
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activity(Intent intent) throws ClassNotFoundException {
		// The cast is unchecked, so a class that is not an Activity fails later, in buildActivity,
		// not here.
		return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
	}
}
