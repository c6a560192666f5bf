// Stand-in for the PhotoView widget of the RongCloud IM kit, written for this project: a plain ImageView.
package io.rong.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) { super(context, attrs); }
}
