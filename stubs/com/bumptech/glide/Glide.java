/*
 * Stand-in for Glide: the real Glide 4 is served only as an .aar that needs the support library's
 * fragment classes, which no registry reachable here serves. It sets the drawable it is given on the
 * view at once, with no cache or background loading.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class Glide {
    private Drawable drawable;

    public static Glide with(Context context) {
        // The context is ignored here, while real Glide ties requests to its lifecycle.
        return new Glide();
    }

    public Glide load(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public void into(ImageView view) {
        view.setImageDrawable(drawable);
    }
}
