// Test-only: Robolectric 4.18.1's WallpaperManager shadow names this API 36 class, which the SDK 35 jar lacks;
// it holds just the getCropHints() that the shadow calls, so that WallpaperManager loads.
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public class WallpaperDescription {
	/**
	 * A fresh empty array each call, so the shadow finds no crop hints.
	 */
	public SparseArray<Rect> getCropHints() {
		return new SparseArray<>();
	}
}
