/*
 * Binds the loading screen, a RelativeLayout root with a logo, a loading container, a progress bar
 * and a status text. inflate inflates without attaching, adds to the parent itself on request,
 * then calls bind. bind needs all four children and throws naming the first one missing. Unlike
 * the other bindings, the root has no field of its own beyond rootView.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evneria.book.AOTRLCNCGQIAAZVBM.R;

public final class ActivityLoaddataBinding implements ViewBinding {
    public final ImageView imageLogo;
    public final LinearLayout layoutLoad;
    public final ProgressBar progressBar;
    /**
     * Exposed only through getRoot; there is no public field for the root.
     */
    private final RelativeLayout rootView;
    public final TextView textViewLoad;

    private ActivityLoaddataBinding(RelativeLayout rootView, ImageView imageLogo, LinearLayout layoutLoad, ProgressBar progressBar, TextView textViewLoad) {
        this.rootView = rootView;
        this.imageLogo = imageLogo;
        this.layoutLoad = layoutLoad;
        this.progressBar = progressBar;
        this.textViewLoad = textViewLoad;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLoaddataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToParent false still uses the parent for layout params. Attaching
     * happens by hand afterwards and needs a non-null parent.
     */
    public static ActivityLoaddataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_loaddata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run logo, layout, progress bar, text, each setting id first. If the first three
     * exist and textViewLoad does not, the throw names textViewLoad.
     */
    public static ActivityLoaddataBinding bind(View rootView) {
        int id = R.id.imageLogo;
        ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
        if (imageLogo != null) {
            id = R.id.layoutLoad;
            LinearLayout layoutLoad = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoad != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.textViewLoad;
                    TextView textViewLoad = ViewBindings.findChildViewById(rootView, id);
                    if (textViewLoad != null) {
                        // The cast happens only after all four children are found. A wrong root
                        // type therefore fails here with ClassCastException rather than earlier.
                        return new ActivityLoaddataBinding((RelativeLayout) rootView, imageLogo, layoutLoad, progressBar, textViewLoad);
                    }
                }
            }
        }
        // getResourceName gives the readable package:type/entry name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
