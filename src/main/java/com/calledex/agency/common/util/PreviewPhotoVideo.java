/*
 * Full-screen activity that pages through a list of media passed in the starting intent and shows
 * each item's compressed image in a photo view. initView reads the list, the start index and the
 * delete flag from the intent, attaches the adapter, and keeps the title as position/total while
 * pages change. Confirming the delete dialog finishes with RESULT_OK and no data.
 */
package com.calledex.agency.common.util;

import app.common.ImageLoadHelper;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calledex.agency.common.R;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.common.widget.browes.GXPhotoView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import app.ui.dialog.DemandBrowesPhotoVideoBinding;

public class PreviewPhotoVideo extends BaseLoadingActivity {
    private ViewPager viewPager;
    private PhotoPagerAdapter adapter;
    /**
     * Replaced by the list from the intent in initView; the adapter reads this field on every
     * call.
     */
    private ArrayList<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Index of the page on screen, kept up to date by the page listener.
     */
    private int currentPosition = 0;
    private boolean initialized = false;

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        setResult(RESULT_OK);
        finish();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Confirm finishes the activity through onDeleteConfirmed; cancel only dismisses the dialog.
     */
    private void showDeleteDialog(View v) {
        new GXAlertDialog.Builder(appContext)
                .setTitle("确定删除")
                .setPositiveButton("确定", this::onDeleteConfirmed)
                .setNegativeButton("取消", PreviewPhotoVideo::dismissDialog)
                .create().show();
    }

    @Override
    public void initView() {
        showLoading2();
        final Intent intent = getIntent();
        mediaList.clear();
        // bundle_object must hold an ArrayList of LocalMedia, because the title line below calls
        // size() on it directly.
        mediaList = (ArrayList<LocalMedia>) intent.getSerializableExtra("bundle_object");
        // Start page index, 0 when the extra is absent.
        currentPosition = intent.getIntExtra("bundle_id", 0);
        viewPager = findViewById(R.id.browesPhotoVp);
        adapter = new PhotoPagerAdapter();
        viewPager.setAdapter(adapter);
        // The delete icon is set when this extra is false or missing, and left unset only when it
        // is true.
        boolean viewOnly = intent.getBooleanExtra("bundle_preview_show_delete", false);
        if(!viewOnly){
            getTitleBar().getRightImageView().setImageResource(R.mipmap.icon_sub_delete);
        }
        // the page listener is added after setCurrentItem, so the title starts at the opened page
        getTitleBar().setTitleText((currentPosition + 1) + "/" + mediaList.size());
        viewPager.setCurrentItem(currentPosition);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPosition and the title in step; for example, moving to index 4 of 5
                // items shows 5/5.
                currentPosition = position;
                getTitleBar().setTitleText((currentPosition + 1) + "/" + mediaList.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        getTitleBar().setRightViewClick(v -> {
            showDeleteDialog(v);
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Builds one page per media item from mediaList; each page is a plain view that also serves as
     * its own key.
     */
    public class PhotoPagerAdapter extends PagerAdapter {
        private View currentView;

        @Override
        public int getCount() {
            // A null list gives zero pages.
            return mediaList == null ? 0 : mediaList.size();
        }


        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @SuppressLint("NewApi")
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager drop and rebuild every page on
            // notifyDataSetChanged.
            return POSITION_NONE;
        }

        @SuppressLint("NewApi")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LocalMedia media = mediaList.get(position);
            // currentView holds the page inflated last, which can be a neighbour the pager builds
            // ahead rather than the page on screen.
            currentView = View.inflate(PreviewPhotoVideo.this, R.layout.demand_browes_photo_video_item, null);
            GXPhotoView photoView = currentView.findViewById(R.id.browesPhotoVideoIv);
            ImageLoadHelper.loadImage(PreviewPhotoVideo.this, media.getCompressPath(), photoView);
            photoView.enable();
            container.addView(currentView);
            return currentView;
        }
    }

    DemandBrowesPhotoVideoBinding binding14;

    @Override
    protected String getTitleText() {
        // Empty here, because initView sets the position/total title itself.
        return "";
    }

    @Override
    protected View createContentView() {
        binding14 = DemandBrowesPhotoVideoBinding.inflate(getLayoutInflater());
        return binding14.getRootView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
    }

}
