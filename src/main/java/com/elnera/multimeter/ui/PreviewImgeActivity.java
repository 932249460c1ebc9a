/*
 * Full-screen pager of zoomable images, filled either from a "urls" list with a start index or
 * from a single "url" extra. Each address is normalized before loading: paths under /Public get
 * the server base from a system property, and other non-http values become file URIs. Each image
 * loads through a Fresco controller, and its view is resized to the image once it arrives. All
 * views are built up front into aList, which the adapter pages through directly, and the title
 * shows the current position out of the total.
 */
package com.elnera.multimeter.ui;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.elnera.multimeter.R;

import java.util.ArrayList;

import me.relex.photodraweeview.OnPhotoTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

public class PreviewImgeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;
    private TextView mTitleView;

    private ArrayList<View> aList;

    private MyPagerAdapter mAdapter;

    /**
     * Zero-based current page; the title shows it plus one. It starts from "showIndex" and
     * onPageSelected updates it.
     */
    private int curSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imgview);
        aList = new ArrayList<View>();
        initView();
        // A default "1 of 1" title; it stays for the single-url path and when the url list is
        // null.
        mTitleView.setText(getString(R.string.imgpre_title,1,1));
        if (getIntent().hasExtra("urls")) {
            ArrayList<String> img = getIntent().getStringArrayListExtra("urls");
            curSelect = getIntent().getIntExtra("showIndex", 0);
            if (img != null) {
                // For example, showIndex 2 with five urls gives the title "3 of 5", and the pager
                // opens on the third page.
                mTitleView.setText(getString(R.string.imgpre_title,curSelect+1,img.size()));
                for (String url : img) {
                    final PhotoDraweeView photoDraweeView = new PhotoDraweeView(this);
                    PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();

                    if (url.startsWith("/Public")) {
                        url = System.getProperty("multimeter.baseUrl", "https://app.example") + url;
                    } else if (!url.startsWith("http")) {
                        url = "file://" + url;
                    }

                    controller.setUri(url);
                    controller.setOldController(photoDraweeView.getController());
                    controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            super.onFinalImageSet(id, imageInfo, animatable);
                            if (imageInfo != null && photoDraweeView != null) {
                                // Passes the decoded image's real width and height to the photo
                                // view, which uses them to scale the picture.
                                photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                            }
                        }
                    });
                    photoDraweeView.setController(controller.build());

                    photoDraweeView.setOnPhotoTapListener(new OnPhotoTapListener() {

                        @Override
                        public void onPhotoTap(View view, float x, float y) {
                        }
                    });
                    aList.add(photoDraweeView);
                }
            }
        } else if (getIntent().hasExtra("url")) {
            // Reached only when no "urls" extra is present; curSelect stays 0, so the single page
            // is also the first page.
            String url = getIntent().getStringExtra("url");
            final PhotoDraweeView photoDraweeView = new PhotoDraweeView(this);
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();

            if (url.startsWith("/Public")) {
                url = System.getProperty("multimeter.baseUrl", "https://app.example") + url;
            } else if (!url.startsWith("http")) {
                url = "file://" + url;
            }

            controller.setUri(url);
            controller.setOldController(photoDraweeView.getController());
            controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    if (imageInfo != null && photoDraweeView != null) {
                        photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                    }
                }
            });
            photoDraweeView.setController(controller.build());

            photoDraweeView.setOnPhotoTapListener(new OnPhotoTapListener() {

                @Override
                public void onPhotoTap(View view, float x, float y) {
                }
            });
            aList.add(photoDraweeView);
        }

        initPagerView();
    }
    private void initPagerView() {
        mAdapter = new MyPagerAdapter(aList);
        mViewPager.setAdapter(mAdapter);
        // ViewPager clamps an out-of-range start index to the valid pages.
        mViewPager.setCurrentItem(curSelect);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void backClick(View v){
        finish();
    }
    
    private void initView(){
        mTitleView = findViewById(R.id.titleview);
        mViewPager = findViewById(R.id.tip_viewpager);
    }

    @Override
    public void onPageSelected(int arg0) {
        curSelect = arg0;
        // The total comes from aList, so it matches the number of pages actually built.
        mTitleView.setText(getString(R.string.imgpre_title,curSelect+1,aList.size()));
    }
    
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        
    }
    
    @Override
    public void onPageScrollStateChanged(int arg0) {
        
    }
    
    /**
     * Pages are the pre-built views themselves: each page's key object is its view, added on
     * instantiate and removed on destroy, so isViewFromObject is an identity check.
     */
    public class MyPagerAdapter extends PagerAdapter {
        private ArrayList<View> viewLists;

        public MyPagerAdapter() {
        }

        public MyPagerAdapter(ArrayList<View> viewLists) {
            this.viewLists = viewLists;
        }

        @Override
        public int getCount() {
            return viewLists.size();
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A page that comes back re-adds the same view instance; this works because
            // destroyItem detached it from the container first.
            container.addView(viewLists.get(position));
            return viewLists.get(position);

        }

        @Override
        public void destroyItem(ViewGroup container, int position,Object object) {
            container.removeView(viewLists.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

}
