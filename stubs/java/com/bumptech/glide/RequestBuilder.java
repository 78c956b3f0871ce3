/* Stand-in for Glide's RequestBuilder (the real library is not served here): decodes a file, http(s) or content image off the main thread and shows it. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RequestBuilder<T> {
    /**
     * One background thread runs every load in turn, and a new load into a view never cancels an
     * earlier one, whereas Glide clears the view's previous request.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final String model;
    private int placeholder;
    private int error;
    private RequestListener<T> listener;
    private RequestOptions options;

    RequestBuilder(Context context, String model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder<T> placeholder(int resId) {
        placeholder = resId;
        return this;
    }

    public RequestBuilder<T> error(int resId) {
        error = resId;
        return this;
    }

    public RequestBuilder<T> listener(RequestListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void into(ImageView view) {
        if (placeholder != 0) view.setImageResource(placeholder);
        if (options != null && options.isCenterCrop()) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            String message = "Failed to decode " + model;
            boolean remote = false;
            try {
                Uri uri = Uri.parse(model);
                String scheme = uri.getScheme();
                remote = "http".equals(scheme) || "https".equals(scheme);
                InputStream in;
                if (scheme == null) in = new FileInputStream(model);
                else if ("file".equals(scheme)) in = new FileInputStream(uri.getPath());
                else if (remote) in = new URL(model).openStream();
                else in = context.getContentResolver().openInputStream(uri);
                try (InputStream s = in) {
                    // Decodes the full-size bitmap with no downsampling or cache, where Glide
                    // scales to the view and caches results.
                    bitmap = BitmapFactory.decodeStream(s);
                }
            } catch (Exception e) {
                message = e.toString();
            }
            final Bitmap result = bitmap;
            final String failure = message;
            final DataSource source = remote ? DataSource.REMOTE : DataSource.LOCAL;
            main.post(() -> {
                if (result != null) {
                    BitmapDrawable drawable = new BitmapDrawable(view.getResources(), result);
                    // Passes null as the target, where Glide passes a Target wrapping the view.
                    if (listener == null || !listener.onResourceReady((T) drawable, model, null, source, true)) {
                        view.setImageDrawable(drawable);
                    }
                } else if (listener == null || !listener.onLoadFailed(new GlideException(failure), model, null, true)) {
                    if (error != 0) view.setImageResource(error);
                }
            });
        });
    }
}
