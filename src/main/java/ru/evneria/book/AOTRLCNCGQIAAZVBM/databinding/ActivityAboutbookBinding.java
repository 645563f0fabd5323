/*
 * Wraps the inflated about-book layout and keeps typed references to its views, so activity code
 * does not repeat lookups. Both inflate overloads funnel into bind, which checks every required
 * child in a fixed order before building the object. If any child is missing, bind throws instead
 * of returning a partly filled binding. The root view is not looked up at all: it is cast and
 * stored twice, as rootView and as mainContent.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.evneria.book.AOTRLCNCGQIAAZVBM.R;

public final class ActivityAboutbookBinding implements ViewBinding {
    public final AppBarLayout appbar;
    public final TextView authorTitle;
    public final TextView bookIntro;
    public final TextView bookTitle;
    public final Button buttonLoad;
    public final Button buttonOpen;
    public final ImageView imageCover;
    public final LinearLayout linearButtons;
    public final CoordinatorLayout mainContent;
    public final TextView noteText;
    /**
     * The same object as mainContent; getRoot hands it back for use as the activity's content
     * view.
     */
    private final CoordinatorLayout rootView;
    public final Toolbar toolbar;

    private ActivityAboutbookBinding(CoordinatorLayout rootView, AppBarLayout appbar, TextView authorTitle, TextView bookIntro, TextView bookTitle, Button buttonLoad, Button buttonOpen, ImageView imageCover, LinearLayout linearButtons, CoordinatorLayout mainContent, TextView noteText, Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.authorTitle = authorTitle;
        this.bookIntro = bookIntro;
        this.bookTitle = bookTitle;
        this.buttonLoad = buttonLoad;
        this.buttonOpen = buttonOpen;
        this.imageCover = imageCover;
        this.linearButtons = linearButtons;
        this.mainContent = mainContent;
        this.noteText = noteText;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the root is neither attached nor given layout params from
     * a parent.
     */
    public static ActivityAboutbookBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAboutbookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, but a non-null parent still supplies layout
        // params. Attaching is done by hand before binding. With attachToParent true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_aboutbook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAboutbookBinding bind(View rootView) {
        // id is reassigned before each lookup, so at the throw it holds the first id that came
        // back null. For example, if appbar is found but authorTitle is not, the message names
        // authorTitle and no later lookup runs.
        int id = R.id.appbar;
        AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
        if (appbar != null) {
            id = R.id.authorTitle;
            TextView authorTitle = ViewBindings.findChildViewById(rootView, id);
            if (authorTitle != null) {
                id = R.id.bookIntro;
                TextView bookIntro = ViewBindings.findChildViewById(rootView, id);
                if (bookIntro != null) {
                    id = R.id.bookTitle;
                    TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
                    if (bookTitle != null) {
                        id = R.id.buttonLoad;
                        Button buttonLoad = ViewBindings.findChildViewById(rootView, id);
                        if (buttonLoad != null) {
                            id = R.id.buttonOpen;
                            Button buttonOpen = ViewBindings.findChildViewById(rootView, id);
                            if (buttonOpen != null) {
                                id = R.id.imageCover;
                                ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
                                if (imageCover != null) {
                                    id = R.id.linearButtons;
                                    LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
                                    if (linearButtons != null) {
                                        // The root is cast, not searched for. A root of any other
                                        // type fails here with a ClassCastException rather than
                                        // the missing-view error.
                                        CoordinatorLayout mainContent = (CoordinatorLayout) rootView;
                                        id = R.id.noteText;
                                        TextView noteText = ViewBindings.findChildViewById(rootView, id);
                                        if (noteText != null) {
                                            id = R.id.toolbar;
                                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                            if (toolbar != null) {
                                                // mainContent fills both the rootView and the
                                                // mainContent slots.
                                                return new ActivityAboutbookBinding(mainContent, appbar, authorTitle, bookIntro, bookTitle, buttonLoad, buttonOpen, imageCover, linearButtons, mainContent, noteText, toolbar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
