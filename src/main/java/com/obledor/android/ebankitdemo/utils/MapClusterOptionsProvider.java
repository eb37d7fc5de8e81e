/*
 * Supplies cluster icons for the maps extensions library: each cluster gets a base pin bitmap
 * chosen by marker count, with the count drawn in white at its centre. Icons are cached per count
 * in an LRU of 128 entries. The same ClusterOptions instance, anchored at its centre, is returned
 * every time with only its icon replaced.
 */
package com.obledor.android.ebankitdemo.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.collection.LruCache;

import com.androidmapsextensions.ClusterOptions;
import com.androidmapsextensions.ClusterOptionsProvider;
import com.androidmapsextensions.Marker;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.List;

public class MapClusterOptionsProvider implements ClusterOptionsProvider {

	/**
	 * Parallel to forCounts; all five entries are the same drawable, so the threshold only changes
	 * the array index.
	 */
	private static final int[] res = new int[]{R.drawable.ic_map_branch_pin, R.drawable.ic_map_branch_pin, R.drawable.ic_map_branch_pin, R.drawable.ic_map_branch_pin, R.drawable.ic_map_branch_pin};

	/**
	 * Exclusive upper bounds: 20 markers fails 5 and 15, stops at 35 and uses index 2, while
	 * Integer.MAX_VALUE ends the search for large counts.
	 */
	private static final int[] forCounts = new int[]{5, 15, 35, 50, Integer.MAX_VALUE};

	private Bitmap[] baseBitmaps;

	private Paint paint;

	private Rect bounds;

	private ClusterOptions clusterOptions;

	private LruCache<Integer, BitmapDescriptor> cache = new LruCache<Integer, BitmapDescriptor>(128);

	public MapClusterOptionsProvider(Resources resources) {
		baseBitmaps = new Bitmap[res.length];
		for (int i = 0; i < res.length; i++) {

			// Bitmaps are loaded through the top activity, while the text size comes from the
			// Resources passed in.
			baseBitmaps[i] = BitmapUtils.getBitmapFromDrawable(MobileApplicationClass.getInstance().getTopActivity(), res[i]);
		}

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xffffffff);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(resources.getDimension(R.dimen.branches_cluster_text_size));

		bounds = new Rect();

		clusterOptions = new ClusterOptions().anchor(.5f, .5f);
	}

	@Override
	public ClusterOptions getClusterOptions(List<Marker> markers) {
		int markersCount = markers.size();
		BitmapDescriptor icon = cache.get(markersCount);
		if (icon != null) {
			return clusterOptions.icon(icon);
		}

		Bitmap base;
		int i = 0;
		while (true) {
			base = baseBitmaps[i];
			if (markersCount < forCounts[i]) {
				break;
			}
			i++;
		}

		// A mutable ARGB_8888 copy is drawn on, so the shared base bitmap stays unchanged for
		// later clusters.
		Bitmap bitmap = base.copy(Bitmap.Config.ARGB_8888, true);
		String text = String.valueOf(markersCount);

		paint.getTextBounds(text, 0, text.length(), bounds);
		float x = bitmap.getWidth() / 2.0f;
		// bounds.top is negative above the baseline. With a bitmap height of 60 and text bounds
		// from -20 to 0, y = (60 - 20) / 2 + 20 = 40, which centres the text vertically.
		float y = (bitmap.getHeight() - bounds.height()) / 2.0f - bounds.top;

		Canvas canvas = new Canvas(bitmap);
		canvas.drawText(text, x, y, paint);

		icon = BitmapDescriptorFactory.fromBitmap(bitmap);
		cache.put(markersCount, icon);
		return clusterOptions.icon(icon);
	}
}
