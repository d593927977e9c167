/*
 * Loads one coupon image over HTTP on the AsyncTask background thread and shows it in an
 * ImageView. onPreExecute shows the optional progress view. doInBackground picks the URL by
 * imageType and decodes the response. onPostExecute hides the progress view and sets either the
 * bitmap or the optional error drawable. Every failure is reduced to a null bitmap.
 */
package com.lv.imanara.module.coupon.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.result.entity.CommonCoupon;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * クーポンの画像を別スレッドで取得して ImageView に表示する。
 * imageType 1 はバーコード画像、それ以外はクーポン画像。取得できない時は errorImage を表示する。
 */
public class CommonCouponImageDownloadTask extends AsyncTask<CommonCoupon, Void, Bitmap> {

    /**
     * Any other imageType value selects the coupon image URL.
     */
    public static final int IMAGE_TYPE_BARCODE = 1;

    private final int imageType;
    private final ImageView imageView;
    private final View progressView;
    private final Drawable errorImage;

    public CommonCouponImageDownloadTask(int imageType, ImageView imageView, View progressView, Drawable errorImage) {
        this.imageType = imageType;
        this.imageView = imageView;
        this.progressView = progressView;
        this.errorImage = errorImage;
    }

    @Override
    protected void onPreExecute() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Bitmap doInBackground(CommonCoupon... coupons) {
        // Only the first coupon is used; any further arguments are ignored.
        if (coupons == null || coupons.length == 0 || coupons[0] == null) {
            return null;
        }
        String url = imageType == IMAGE_TYPE_BARCODE ? coupons[0].barcodeImageUrl : coupons[0].commonCouponImageUrl;
        // A null or empty URL skips the network entirely and ends with the error image.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // For HTTP error responses such as 404, getInputStream throws; the catch below turns
            // that into null. decodeStream also returns null for data that is not an image.
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            LogUtil.d("CommonCouponImageDownloadTask failed: " + e.getMessage());
            return null;
        } finally {
            // Runs after the stream is closed, on both success and failure.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else if (errorImage != null) {
            imageView.setImageDrawable(errorImage);
        }
    }
}
