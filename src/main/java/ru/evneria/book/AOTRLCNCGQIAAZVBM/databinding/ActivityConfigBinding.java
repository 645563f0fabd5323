/*
 * Binds the config screen layout, a LinearLayout root holding a title, a save button and a list.
 * inflate always inflates without attaching, adds the root to the parent itself if asked, then
 * calls bind. bind looks up three children in order and throws on the first one missing. The root
 * is cast and stored as both rootView and config.
 */
package ru.evneria.book.AOTRLCNCGQIAAZVBM.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evneria.book.AOTRLCNCGQIAAZVBM.R;

public final class ActivityConfigBinding implements ViewBinding {
    public final LinearLayout config;
    public final Button configsave;
    public final ListView listViewConfig;
    /**
     * The same object as config.
     */
    private final LinearLayout rootView;
    public final TextView TextViewConfigTitle;

    private ActivityConfigBinding(LinearLayout rootView, TextView TextViewConfigTitle, LinearLayout config, Button configsave, ListView listViewConfig) {
        this.rootView = rootView;
        this.TextViewConfigTitle = TextViewConfigTitle;
        this.config = config;
        this.configsave = configsave;
        this.listViewConfig = listViewConfig;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityConfigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent may be null only when attachToParent is false; it is otherwise used for layout params
     * and then for addView.
     */
    public static ActivityConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is title, save button, list. id always holds the id being checked, so the
     * exception reports the first absent view.
     */
    public static ActivityConfigBinding bind(View rootView) {
        int id = R.id.TextViewConfigTitle;
        TextView TextViewConfigTitle = ViewBindings.findChildViewById(rootView, id);
        if (TextViewConfigTitle != null) {
            // Cast rather than looked up, so a non-LinearLayout root throws ClassCastException
            // before configsave is checked.
            LinearLayout config = (LinearLayout) rootView;
            id = R.id.configsave;
            Button configsave = ViewBindings.findChildViewById(rootView, id);
            if (configsave != null) {
                id = R.id.listViewConfig;
                ListView listViewConfig = ViewBindings.findChildViewById(rootView, id);
                if (listViewConfig != null) {
                    return new ActivityConfigBinding(config, TextViewConfigTitle, config, configsave, listViewConfig);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
