/*
 * Main screen where the user picks an image from one of two horizontal lists, sees it previewed
 * full size, and sets it as the device wallpaper. The item listeners write the chosen resource ID
 * into selectedWallpaper. The set button passes control to SetWallpaperTask, which calls back into
 * showProgress, setWallpaper and hideProgress. The refresh button swaps which list is visible, and
 * a stored flag decides whether the guide overlay appears. A banner and an interstitial ad are
 * loaded at start, and the interstitial is requested again when the user confirms leaving through
 * the exit dialog that Back opens.
 */
package com.daltalin.easywallpaper.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.daltalin.easywallpaper.R;
import com.daltalin.easywallpaper.adapter.BgAdapter;
import com.daltalin.easywallpaper.adapter.CgAdapter;
import com.daltalin.easywallpaper.horizonallist.HorizontalListView;

import java.io.IOException;

public class FlashActivity extends Activity implements View.OnClickListener {
	ImageView flashImage;
	CgAdapter cgAdapter;
	BgAdapter bgAdapter;
	HorizontalListView cgList;
	HorizontalListView bgList;
	ImageView changeImage;
	ImageView setImage;

	RelativeLayout guideLayout;
	ImageView leftHand;
	ImageView rightHand;
	TextView leftText;
	TextView rightText;
	TextView knownText;
	ImageView knownYes;
	ImageView knownNo;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	Handler messageHandler = new MessageHandler(this);
	/**
	 * Resource ID of the image to set; 0 means nothing is picked yet, since Android never assigns
	 * 0 as a resource ID.
	 */
	int selectedWallpaper = 0;

	/**
	 * Created on the first showProgress and reused on later calls.
	 */
	ProgressDialog progressDialog = null;
	/**
	 * Created while the activity is built on the main thread, so it uses that thread's looper and
	 * delayed ad tasks run on the UI thread.
	 */
	private Handler uiHandler = new Handler();
	private AdView adView;
	InterstitialAd interstitialAd;



	/**
	 * Must run after prefs is set. It finds the overlay views and wires both answer buttons to
	 * onClick; the images and texts are only filled in when the overlay is to be shown.
	 */
	void initViews() {
		guideLayout = findViewById(R.id.guide_relative);
		leftHand = findViewById(R.id.left_hand);
		rightHand = findViewById(R.id.right_hand);
		knownYes = findViewById(R.id.known_yes);
		knownYes.setOnClickListener(this);
		knownNo = findViewById(R.id.known_no);
		knownNo.setOnClickListener(this);

		// The guide overlay is shown until the user dismisses it with "no"
		boolean isGuide = prefs.getBoolean("guide", true);
		if (isGuide) {
			guideLayout.setVisibility(View.VISIBLE);
			leftHand.setImageResource(R.drawable.finger_left_small);
			rightHand.setImageResource(R.drawable.finger_right_small);
			knownYes.setImageResource(R.drawable.guide_yes);
			knownNo.setImageResource(R.drawable.guide_no);
			leftText = findViewById(R.id.left_text);
			rightText = findViewById(R.id.right_text);
			knownText = findViewById(R.id.known_text);
			leftText.setTextColor(getResources().getColor(R.color.white));
			leftText.setTextSize(19f);
			leftText.setText(R.string.left_text);
			rightText.setTextColor(getResources().getColor(R.color.white));
			rightText.setTextSize(19f);
			rightText.setText(R.string.right_text);
			knownText.setTextColor(getResources().getColor(R.color.white));
			knownText.setTextSize(19f);
			knownText.setText(R.string.known_text);
		}
	}

	/**
	 * Shows one list and hides the other with slide animations: 0 brings bgList in from the bottom
	 * and hides cgList, and 1 brings cgList in from the top and hides bgList; any other index
	 * changes nothing.
	 */
	void showList(int index) {
		switch (index) {
		case 0:
			bgList.setVisibility(View.VISIBLE);
			bgList.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom));
			cgList.setVisibility(View.GONE);
			cgList.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_top));
			break;
		case 1:
			cgList.setVisibility(View.VISIBLE);
			cgList.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_top));
			bgList.setVisibility(View.GONE);
			bgList.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom));
			break;
		default:
			break;
		}
	}

	int[] cgColors = {
			R.color.red,
			R.color.antiquewhite,
			R.color.gold,
			R.color.gray,
			R.color.green,
			R.color.yellow,
			R.color.momancolor,
			R.color.darkgreen,
			R.color.black,
			R.color.lemonchiffon,
			R.color.blue,
			R.color.blueviolet,
			R.color.brown,
			R.color.burlywood
	};

	/**
	 * Images of the first list; its adapter displays these directly and its click listener selects
	 * from them by the same position.
	 */
	int[] cgRawIds = {
			R.raw.cbg0,
			R.raw.cbg1,
			R.raw.cbg2,
			R.raw.cbg3,
			R.raw.cbg4,
			R.raw.cbg5,
			R.raw.cbg6,
			R.raw.cbg7,
			R.raw.cbg8,
			R.raw.cbg9,
			R.raw.cbg10,
			R.raw.cbg11,
			R.raw.cbg12,
			R.raw.cbg13,
			R.raw.cbg14,
			R.raw.cbg15,
			R.raw.cbg16,
			R.raw.cbg17,
			R.raw.cbg18,
			R.raw.cbg19,
			R.raw.cbg20,
			R.raw.cbg21,
			R.raw.cbg22,
			R.raw.cbg23,
			R.raw.cbg24,
			R.raw.cbg25,
			R.raw.cbg26,
			R.raw.cbg27,
			R.raw.cbg28,
			R.raw.cbg29
	};

	/**
	 * Wallpaper sources for the second list, paired by index with bgDrawableIds; for example,
	 * tapping position 21 shows the bg4 thumbnail and selects raw bg4.
	 */
	int[] bgRawIds = {
			R.raw.bg10,
			R.raw.bg11,
			R.raw.bg12,
			R.raw.bg13,
			R.raw.bg14,
			R.raw.bg15,
			R.raw.bg16,
			R.raw.bg17,
			R.raw.bg18,
			R.raw.bg19,
			R.raw.bg20,
			R.raw.bg21,
			R.raw.bg22,
			R.raw.bg23,
			R.raw.bg24,
			R.raw.bg25,
			R.raw.bg26,
			R.raw.bg28,
			R.raw.bg29,
			R.raw.bg30,
			R.raw.bg31,
			R.raw.bg4,
			R.raw.bg5,
			R.raw.bg7,
			R.raw.bg8,
			R.raw.bg9,
			R.raw.bg32,
			R.raw.bg33,
			R.raw.bg34,
			R.raw.bg35,
			R.raw.bg36,
			R.raw.bg37,
			R.raw.bg38,
			R.raw.bg39,
			R.raw.bg40,
			R.raw.bg41,
			R.raw.bg42,
			R.raw.bg43,
			R.raw.bg44,
			R.raw.bg45,
			R.raw.bg46,
			R.raw.bg47,
			R.raw.bg48,
			R.raw.bg49,
			R.raw.bg50,
			R.raw.bg51,
			R.raw.bg52,
			R.raw.bg53,
			R.raw.bg54
	};

	/**
	 * Thumbnails for the second list, in the same order and with the same length as bgRawIds.
	 */
	int[] bgDrawableIds = {
			R.drawable.bg10,
			R.drawable.bg11,
			R.drawable.bg12,
			R.drawable.bg13,
			R.drawable.bg14,
			R.drawable.bg15,
			R.drawable.bg16,
			R.drawable.bg17,
			R.drawable.bg18,
			R.drawable.bg19,
			R.drawable.bg20,
			R.drawable.bg21,
			R.drawable.bg22,
			R.drawable.bg23,
			R.drawable.bg24,
			R.drawable.bg25,
			R.drawable.bg26,
			R.drawable.bg28,
			R.drawable.bg29,
			R.drawable.bg30,
			R.drawable.bg31,
			R.drawable.bg4,
			R.drawable.bg5,
			R.drawable.bg7,
			R.drawable.bg8,
			R.drawable.bg9,
			R.drawable.bg32,
			R.drawable.bg33,
			R.drawable.bg34,
			R.drawable.bg35,
			R.drawable.bg36,
			R.drawable.bg37,
			R.drawable.bg38,
			R.drawable.bg39,
			R.drawable.bg40,
			R.drawable.bg41,
			R.drawable.bg42,
			R.drawable.bg43,
			R.drawable.bg44,
			R.drawable.bg45,
			R.drawable.bg46,
			R.drawable.bg47,
			R.drawable.bg48,
			R.drawable.bg49,
			R.drawable.bg50,
			R.drawable.bg51,
			R.drawable.bg52,
			R.drawable.bg53,
			R.drawable.bg54
	};


	/**
	 * Decodes the selected resource at full size and passes the bitmap to WallpaperManager. It
	 * runs on SetWallpaperTask's background thread and relies on onClick having refused a zero
	 * selection.
	 */
	final void setWallpaper() throws IOException {
		WallpaperManager.getInstance(this).setBitmap(BitmapFactory
				.decodeResource(getResources(), selectedWallpaper));
	}

	/**
	 * Back never closes the screen directly; it opens the exit dialog instead.
	 */
	@Override
	public void onBackPressed() {
		showExitDialog();
	}

	/**
	 * Not cancelable, so Back cannot dismiss the dialog while the wallpaper is being written.
	 */
	final void showProgress() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setCancelable(false);
		progressDialog.setMessage(getString(R.string.setting_wallpaper));
		progressDialog.show();
	}

	/**
	 * The null check keeps this call harmless if showProgress has never run.
	 */
	final void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	void showToast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * Three buttons: leave (with an ad), rate the app, or stay.
	 */
	private void showExitDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(R.string.exit_title).setMessage(R.string.exit_msg)
				.setPositiveButton(R.string.exit_yes, new ExitConfirmListener(this))
				.setNeutralButton(R.string.exit_rate, new RateClickListener(this))
				.setNegativeButton(R.string.exit_no, new CancelClickListener(this))
				.show();
	}

	/**
	 * Creates the interstitial on the first call, requests an ad on every call, and posts
	 * AdShowRunnable 3000 ms later. If the ad has not loaded by then, nothing is shown for that
	 * call.
	 */
	final void loadAds() {
		if (interstitialAd == null) {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
			interstitialAd.loadAd(new AdRequest.Builder().build());
		}
		interstitialAd.loadAd(new AdRequest.Builder().build());
		// Show the interstitial a few seconds later, once it had time to load
		uiHandler.postDelayed(new AdShowRunnable(this), 3000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or the framework throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);

        // The banner is added in code to the adsRelative container, full width and as tall as its
        // content.
        RelativeLayout layout = findViewById(R.id.adsRelative);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(adView, params);

        adView.loadAd(new AdRequest.Builder().build());
		loadAds();
		// Must come before initViews, which reads the guide flag from prefs.
		prefs = getSharedPreferences("user_data", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		initViews();

		// The first list shows cgRawIds itself; the second shows bgDrawableIds as thumbnails and
		// selects from bgRawIds by index.
		cgAdapter = new CgAdapter(getApplicationContext(), cgRawIds);
		bgAdapter = new BgAdapter(getApplicationContext(), bgDrawableIds);

		cgList = findViewById(R.id.cg_horizonalList);
		cgList.setAdapter(cgAdapter);
		cgList.setOnItemClickListener(new CgItemClickListener(this));

		bgList = findViewById(R.id.bg_horizonalList);
		bgList.setAdapter(bgAdapter);
		bgList.setOnItemClickListener(new BgItemClickListener(this));

		flashImage = findViewById(R.id.flash_image);
		// Welcome image until an item is tapped; selectedWallpaper stays 0 until then, so setting
		// is refused.
		flashImage.setBackgroundResource(R.drawable.welcome_bg);

		changeImage = findViewById(R.id.change_image);
		changeImage.setImageResource(R.drawable.refresh);
		changeImage.setOnClickListener(this);
		setImage = findViewById(R.id.set_image);
		setImage.setImageResource(R.drawable.setting);
		setImage.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_image:
			// If cg is showing and bg is hidden, switch to bg; in every other state, including
			// both lists hidden, show cg.
			if (cgList.getVisibility() == View.VISIBLE
					&& bgList.getVisibility() == View.GONE) {
				showList(0);
			} else {
				showList(1);
			}
			break;
		case R.id.set_image:
			// Nothing is picked yet, so warn the user and start no task.
			if (selectedWallpaper == 0) {
				showToast(getString(R.string.bg_empty));
				break;
			}
			// A new task is needed for each tap because an AsyncTask instance can execute only
			// once.
			new SetWallpaperTask(this).execute();
			break;
		case R.id.known_yes:
			knownYes.setImageResource(R.color.black);
			guideLayout.setVisibility(View.GONE);
			// Storing true makes the overlay appear again on the next launch; commit writes the
			// flag synchronously.
			prefsEditor.putBoolean("guide", true).commit();
			break;
		case R.id.known_no:
			knownNo.setImageResource(R.color.green);
			guideLayout.setVisibility(View.GONE);
			// Storing false stops initViews from showing the overlay on later launches.
			prefsEditor.putBoolean("guide", false).commit();
			break;
		}
	}

}
