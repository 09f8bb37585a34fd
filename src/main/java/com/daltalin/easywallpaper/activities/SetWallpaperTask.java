/*
 * Sets the chosen wallpaper without blocking the UI. The progress dialog is shown on the UI thread
 * before the work starts, the bitmap decode and wallpaper write run in the background, and
 * afterwards the dialog is hidden and a message is shown.
 */
package com.daltalin.easywallpaper.activities;

import android.os.AsyncTask;

import com.daltalin.easywallpaper.R;

import java.io.IOException;

class SetWallpaperTask extends AsyncTask<Void, Void, Void>{

    final FlashActivity activity;

    SetWallpaperTask(FlashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showProgress();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Any exception is printed and swallowed, so the task always goes on to onPostExecute.
        try {
            activity.setWallpaper();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.hideProgress();
        activity.showToast(activity.getString(R.string.set_success));
    }
}
