package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.miribex.control.kids.control.R;

/**
 * The app's small view helpers, merged into one class by R8: b hides a view, c shows it, s shows a
 * toast, r sets an image (a drawable resource id or a Drawable), n opens a destination of the main
 * screen's navigation host, m runs a navigation action from a fragment.
 */
public final class i3_2 {
    private i3_2() {
    }

    public static void b(View view) {
        view.setVisibility(View.GONE);
    }

    public static void c(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void s(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void r(ImageView imageView, Object image) {
        if (image instanceof Drawable) {
            imageView.setImageDrawable((Drawable) image);
        } else {
            imageView.setImageResource((Integer) image);
        }
    }

    public static void n(Activity activity, int destinationId) {
        Navigation.findNavController(activity, R.id.nav_hoster).navigate(destinationId);
    }

    public static void m(int actionId, Fragment fragment) {
        NavHostFragment.findNavController(fragment).navigate(actionId);
    }
}
