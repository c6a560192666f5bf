/*
 * Fifth health record page, which shows case photos as a row of thumbnails. initView adds a
 * thumbnail for each photo path already in the record. Picking an image from the gallery copies it
 * to the cache and appends another thumbnail. Every thumbnail is tracked in fileDetailModels for
 * the full-screen viewer, while only newly picked files go into imageFiles, which the owner reads
 * through getImageFiles.
 */
package com.beldetec.goldbirdmanager.fragment.record;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbirdmanager.BaseFragment;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.http.ApiService;
import com.beldetec.goldbirdmanager.activity.PhotoDetailActivity;
import com.beldetec.goldbirdmanager.http.bean.member.GetHealthRecordBean;
import com.beldetec.goldbirdmanager.intent.FileDetailModel;
import com.beldetec.goldbirdmanager.intent.PhotoDetailIntent;
import com.beldetec.goldbirdmanager.utils.FileUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 健康档案 5：病例照片，档案中已有的与本次从相册选的，点击查看大图
 */
public class RecordFiveFragment extends BaseFragment {
    private static final int REQUEST_PICK_IMAGE = 1;

    @BindView(R.id.linearLayout_photos)
    LinearLayout linearLayoutPhotos;

    private GetHealthRecordBean getHealthRecordBean = null;

    /*全部照片*/
    private ArrayList<FileDetailModel> fileDetailModels = new ArrayList<>();

    /*本次选的照片*/
    private List<File> imageFiles = new ArrayList<>();

    /**
     * The record is read in initView, so it must be non-null by then.
     */
    public RecordFiveFragment(GetHealthRecordBean getHealthRecordBean) {
        this.getHealthRecordBean = getHealthRecordBean;
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_record_five;
    }

    @Override
    public void initView() {
        if (getHealthRecordBean.getPhotos() != null) {
            for (String path : getHealthRecordBean.getPhotos()) {
                addPhoto(new FileDetailModel(null, path));
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * Shared by initView and onActivityResult: the model is recorded first, then a square
     * thumbnail is built and appended to the container.
     */
    private void addPhoto(final FileDetailModel fileDetailModel) {
        fileDetailModels.add(fileDetailModel);

        ImageView imageView = new ImageView(context);
        int size = getResources().getDimensionPixelSize(R.dimen.photo_size);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        // The gap after each thumbnail is a tenth of its side, so a photo_size of 100 px gives a
        // 10 px right margin.
        layoutParams.rightMargin = size / 10;
        imageView.setBackgroundResource(R.color.gray_light);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A model with a file is a freshly picked local image; otherwise its path is relative to
        // the image server and gets BASE_IMAGE_URL as a prefix.
        if (fileDetailModel.getFile() != null) {
            Picasso.with(context).load(fileDetailModel.getFile()).into(imageView);
        } else {
            Picasso.with(context).load(ApiService.BASE_IMAGE_URL + fileDetailModel.getPath()).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is passed at tap time, so the viewer gets every photo added so far,
                // together with the tapped one.
                goActivity(PhotoDetailActivity.class, new PhotoDetailIntent(fileDetailModels, fileDetailModel));
            }
        });
        linearLayoutPhotos.addView(imageView, layoutParams);
    }

    @OnClick(R.id.button_add)
    public void onViewClicked() {
        startActivityForResult(FileUtil.getPickImageIntent(), REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, cancelled picks and results without a content URI are
        // ignored.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            File file = FileUtil.copyToCache(context, data.getData());
            // If the copy to the cache yields null, the pick is dropped and no thumbnail appears.
            if (file != null) {
                imageFiles.add(file);
                addPhoto(new FileDetailModel(file, null));
            }
        }
    }

    /**
     * @return 本次新选的照片，没有时为空列表
     */
    public List<File> getImageFiles() {
        // The field itself is returned, so the caller sees later additions.
        return imageFiles;
    }
}
