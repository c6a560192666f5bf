/*
 * ButterKnife binding for PhotoDetailActivity: the constructors look up the index label and the
 * pager in a source view and assign them to the activity's fields, and unbind clears them.
 */
package com.beldetec.goldbirdmanager.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.view.ViewPagerFixed;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
    private PhotoDetailActivity target;

    public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
        // With no source view given, lookups run against the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.textViewIndex = Utils.findRequiredViewAsType(source, R.id.textView_index, "field 'textViewIndex'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerFixed.class);
    }

    @Override
    public void unbind() {
        PhotoDetailActivity target = this.target;
        // A second unbind call fails here because the target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewIndex = null;
        target.viewPager = null;
    }
}
