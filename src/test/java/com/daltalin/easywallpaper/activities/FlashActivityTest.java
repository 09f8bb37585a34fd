/*
 * Robolectric tests that start FlashActivity from the manifest's launcher entry and check what the
 * user would see: filled lists and ads, the one-time guide, list switching, previews, wallpaper
 * setting, the exit dialog and the message handler. Each test gets a fully set-up activity from
 * launch(), clicks views or posts messages, then idles the main looper so queued work runs before
 * the assertions. The guide tests launch twice in one test and rely on the "user_data" preferences
 * written by the first launch being read by the second.
 */
package com.daltalin.easywallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.daltalin.easywallpaper.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FlashActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Starts the app as Android does: from the launcher entry of the manifest. */
	private FlashActivity launch() throws Exception {
		// getLaunchIntentForPackage returns null when the manifest has no launcher entry, so this
		// line fails first if that entry is removed.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start and resume. The cast fails if the launcher activity stops
		// being FlashActivity.
		return (FlashActivity) Robolectric.buildActivity(launcher, intent).setup().get();
	}

	private void idle() {
		// Runs only the tasks already due on the main looper. Delayed work needs idleFor, as in
		// the exit-dialog test.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchFillsBothListsAndTheAds() throws Exception {
		FlashActivity activity = launch();
		assertEquals(30, activity.cgList.getAdapter().getCount());
		// A child count above zero shows the list was laid out, not just given an adapter.
		assertTrue(activity.cgList.getChildCount() > 0);
		assertEquals(49, activity.bgList.getAdapter().getCount());
		RelativeLayout ads = activity.findViewById(R.id.adsRelative);
		assertTrue(ads.getChildAt(0) instanceof AdView);
		assertEquals("YOUR_INTERSTITIAL_AD_UNIT_ID", activity.interstitialAd.getAdUnitId());
		assertEquals(View.VISIBLE, activity.cgList.getVisibility());
		assertEquals(View.GONE, activity.bgList.getVisibility());
	}

	@Test
	public void guideNoHidesItForTheNextLaunch() throws Exception {
		FlashActivity activity = launch();
		assertEquals(View.VISIBLE, activity.guideLayout.getVisibility());
		activity.knownNo.performClick();
		assertEquals(View.GONE, activity.guideLayout.getVisibility());
		// The default passed here is true, so reading false proves the No button wrote false.
		assertFalse(app.getSharedPreferences("user_data", Context.MODE_PRIVATE).getBoolean("guide", true));
		// This second launch reads the stored preference, so the guide must start hidden.
		assertEquals(View.GONE, launch().guideLayout.getVisibility());
	}

	@Test
	public void guideYesHidesItAndKeepsIt() throws Exception {
		FlashActivity activity = launch();
		activity.knownYes.performClick();
		assertEquals(View.GONE, activity.guideLayout.getVisibility());
		// The default here is false, so reading true proves the Yes button wrote true.
		assertTrue(app.getSharedPreferences("user_data", Context.MODE_PRIVATE).getBoolean("guide", false));
		assertEquals(View.VISIBLE, launch().guideLayout.getVisibility());
	}

	@Test
	public void changeImageSwitchesTheLists() throws Exception {
		FlashActivity activity = launch();
		activity.changeImage.performClick();
		assertEquals(View.VISIBLE, activity.bgList.getVisibility());
		assertEquals(View.GONE, activity.cgList.getVisibility());
		activity.changeImage.performClick();
		assertEquals(View.VISIBLE, activity.cgList.getVisibility());
		assertEquals(View.GONE, activity.bgList.getVisibility());
	}

	@Test
	public void tappedItemIsPreviewedAndRemembered() throws Exception {
		FlashActivity activity = launch();
		// Item clicks are made without a view. The checks cover both the remembered resource id
		// and the drawable actually set as the preview background.
		activity.cgList.performItemClick(null, 3, 3);
		assertEquals(R.raw.cbg3, activity.selectedWallpaper);
		assertEquals(R.raw.cbg3, shadowOf(activity.flashImage.getBackground()).getCreatedFromResId());
		activity.bgList.performItemClick(null, 21, 21);
		assertEquals(R.raw.bg4, activity.selectedWallpaper);
		assertEquals(R.raw.bg4, shadowOf(activity.flashImage.getBackground()).getCreatedFromResId());
	}

	@Test
	public void setImageSetsTheChosenWallpaper() throws Exception {
		FlashActivity activity = launch();
		activity.setImage.performClick();
		// No item has been tapped yet, so setting is refused with the empty-selection toast.
		assertEquals(activity.getString(R.string.bg_empty), ShadowToast.getTextOfLatestToast());

		// The paused executor holds the task's background work, so the progress dialog can be seen
		// showing before the work finishes.
		PausedExecutorService executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		activity.bgList.performItemClick(null, 0, 0);
		activity.setImage.performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		// runAll does the background work; the idle that follows delivers the result to the main
		// thread, which closes the dialog and shows the toast.
		executor.runAll();
		idle();
		assertFalse(progress.isShowing());
		assertEquals(activity.getString(R.string.set_success), ShadowToast.getTextOfLatestToast());
		assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
	}

	@Test
	public void backShowsTheExitDialog() throws Exception {
		FlashActivity activity = launch();
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button only closes the dialog and leaves the activity running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		// getNextStartedActivity removes the intent it returns, which is why the later null check
		// sees only activities started after this one.
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The store link carries the package name in its "id" query parameter.
		assertEquals("com.daltalin.easywallpaper", rate.getData().getQueryParameter("id"));

		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
		// No ad network here: the interstitial never loads, so nothing is shown 3 s later
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void messageIsShownAsToast() throws Exception {
		FlashActivity activity = launch();
		Message message = Message.obtain();
		Bundle data = new Bundle();
		data.putString("message", "hello");
		message.setData(data);
		// The handler shows the Bundle's "message" string as a toast. sendMessage only queues the
		// message, so idle() must run before the check.
		activity.messageHandler.sendMessage(message);
		idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}
}
