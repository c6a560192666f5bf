/*
 * Shows a swipeable, zoomable gallery of the photos carried by a PhotoDetailIntent extra, starting
 * on the photo that equals the intent's selected object. initData reads the extra, finds the start
 * index, attaches MyImageAdapter to the pager, and keeps a one-based "current/total" label in step
 * with page changes through currentPosition. The adapter builds one PhotoView page per
 * FileDetailModel and loads it with Picasso from a local file when there is one, else from a
 * server path. The extra under "obj" must be present, since its list is used without a null check.
 */
package com.beldetec.goldbirdmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.beldetec.goldbirdmanager.BaseActivity;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.intent.FileDetailModel;
import com.beldetec.goldbirdmanager.intent.PhotoDetailIntent;
import com.beldetec.goldbirdmanager.view.ViewPagerFixed;

import io.rong.photoview.PhotoView;

import java.util.List;

public class PhotoDetailActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPagerFixed viewPager;

    @BindView(R.id.textView_index)
    TextView textViewIndex;

    private int currentPosition = 0;

    private List<FileDetailModel> fileDetailModels = null;

    private MyImageAdapter adapter = null;

    private PhotoDetailIntent photoDetailIntent = null;

    /**
     * The layout is set here directly; getContentId returns 0 rather than naming it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detail);
    }

    @Override
    public int getContentId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        photoDetailIntent = (PhotoDetailIntent) getIntent().getSerializableExtra("obj");

        fileDetailModels = photoDetailIntent.getFileDetailModels();

        // Linear search with equals; if nothing matches, currentPosition keeps its initial 0 and
        // the gallery opens on the first photo.
        for (int i = 0; i < fileDetailModels.size(); i++) {
            if(fileDetailModels.get(i).equals(photoDetailIntent.getObject())) {
                currentPosition = i;
                break;
            }
        }

        adapter = new MyImageAdapter(fileDetailModels);

        viewPager.setAdapter(adapter);
        // Passing false jumps straight to the start page without the smooth-scroll animation.
        viewPager.setCurrentItem(currentPosition, false);

        // Pager positions are zero-based, so the label adds one: index 2 of a five-photo list
        // reads "3/5".
        textViewIndex.setText((currentPosition + 1) + "/" + fileDetailModels.size());

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Kept so the label always reflects the page the user swiped to.
                currentPosition = position;

                textViewIndex.setText((currentPosition + 1) + "/" + fileDetailModels.size());
            }
        });
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }



    /**
     * Inner class, so it uses the enclosing activity's context for inflating and for Picasso.
     */
    public class MyImageAdapter extends PagerAdapter {
        private List<FileDetailModel> fileDetailModels = null;

        public MyImageAdapter(List<FileDetailModel> fileDetailModels) {
            this.fileDetailModels = fileDetailModels;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent, so the page is attached manually to the container below.
            View view = View.inflate(context, R.layout.item_photo_detail, null);

            PhotoView photoView = view.findViewById(R.id.photoView);

            FileDetailModel fileDetailModel = fileDetailModels.get(position);

            // A local File takes precedence; only models without one fall back to loading by path
            // from the remote images address.
            if(fileDetailModel.getFile() != null) {
                Picasso.with(context).load(fileDetailModel.getFile()).into(photoView);
            } else {
                Picasso.with(context).load("http://www.clinic.example/images/" + fileDetailModel.getPath()).into(photoView);
            }

            // The returned view is also the page key that isViewFromObject and destroyItem rely
            // on.
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages rather than a NullPointerException.
            return fileDetailModels != null ? fileDetailModels.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting POSITION_NONE makes ViewPager drop and rebuild every page on
            // notifyDataSetChanged instead of reusing existing ones.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view == o;
        }

    }

}
