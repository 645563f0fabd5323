/*
 * Binds the contents screen, a LinearLayout root with a title text and a list view. inflate
 * inflates without attaching, adds the root to the parent when asked, then calls bind. bind checks
 * the two children in order and throws naming the first one absent. The root is stored both as
 * rootView and as contents.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evneria.book.AOTRLCNCGQIAAZVBM.R;

public final class ActivityContentsBinding implements ViewBinding {
    public final LinearLayout contents;
    public final ListView listViewContents;
    private final LinearLayout rootView;
    public final TextView TextViewContentsTitle;

    private ActivityContentsBinding(LinearLayout rootView, TextView TextViewContentsTitle, LinearLayout contents, ListView listViewContents) {
        this.rootView = rootView;
        this.TextViewContentsTitle = TextViewContentsTitle;
        this.contents = contents;
        this.listViewContents = listViewContents;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityContentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null. The view is added to it before
     * binding, so a later bind failure still leaves it attached.
     */
    public static ActivityContentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_contents, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup. If the title exists but the list does not, id ends as
     * listViewContents and the message names it.
     */
    public static ActivityContentsBinding bind(View rootView) {
        int id = R.id.TextViewContentsTitle;
        TextView TextViewContentsTitle = ViewBindings.findChildViewById(rootView, id);
        if (TextViewContentsTitle != null) {
            // The root is the contents field itself, cast directly. Any other root type fails with
            // ClassCastException.
            LinearLayout contents = (LinearLayout) rootView;
            id = R.id.listViewContents;
            ListView listViewContents = ViewBindings.findChildViewById(rootView, id);
            if (listViewContents != null) {
                // contents is passed as both root and contents.
                return new ActivityContentsBinding(contents, TextViewContentsTitle, contents, listViewContents);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
