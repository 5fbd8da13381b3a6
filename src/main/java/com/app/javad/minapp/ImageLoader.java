package com.app.javad.minapp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Static view helpers the screens share: loading a picture from a URL into an ImageView, and dp
 * to pixel conversion.
 */
public class ImageLoader {

    private static final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

    /**
     * Fetches url in the background and shows the decoded picture in view on the UI thread. A
     * failed request or an undecodable body leaves the view as it is.
     */
    public static void load(Context context, final ImageView view, String url) {
        okhttp3.Request request;
        try {
            request = new okhttp3.Request.Builder().url(url).build();
        } catch (Exception e) {
            return;
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                byte[] bytes = response.body().bytes();
                final Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
                if (bitmap != null) {
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        });
    }

    /**
     * Same as load; both names are used by the screens.
     */
    public static void loadImage(Context context, ImageView view, String url) {
        load(context, view, url);
    }

    /**
     * Rounds to the nearest pixel, e.g. 8 dp at density 2.0 gives 16.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Scrolls the scroll view so that the bottom of target is in sight, once the layout has
     * settled (a section that was just expanded).
     */
    public static void scrollTo(final NestedScrollView scrollView, final View target) {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, target.getBottom());
            }
        });
    }

    /**
     * Same as scrollTo; both names are used by the screens.
     */
    public static void scrollToView(NestedScrollView scrollView, View target) {
        scrollTo(scrollView, target);
    }

    /**
     * Gives the activity's status bar the app's dark primary colour.
     */
    public static void styleActivity(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }
}
