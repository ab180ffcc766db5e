/*
 * Full-screen image pager that reads a list of images from the launching intent and shows them
 * with an "n/total" title. The intent's openType picks which extra holds the list: a Uri list, a
 * JSON array of local paths, or a JSON array of remote URLs. loadImagesFromIntent wraps each entry
 * in an ImageViewPageItemEntity. showImages clamps the start page and installs ImagePagerAdapter,
 * which loads each page through ImageLoader. The title TextView is shared with PageChangeListener,
 * which rewrites it on every page change.
 */
package com.xp.taocheyizhan.ui.activity.image;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import lib.basics.core.json.JsonUtil;
import lib.base.core.image.ImageLoader;
import lib.basics.core.util.statusbar.StatusBarUtils;

import com.ralmevan.basics.ui.base.ProjectBaseActivity;
import com.xp.taocheyizhan.R;

import java.util.ArrayList;
import java.util.List;

public class ImageViewpageActivity extends ProjectBaseActivity {

    /**
     * Package-visible so PageChangeListener can update the counter. It is set in initToolbar,
     * which must run before showImages.
     */
    TextView titleView;

    /**
     * Holds one image source. buildViewPageItems sets exactly one of the three fields, and the
     * adapter checks them in the order uri, path, urlPath.
     */
    static class ImageViewPageItemEntity{
        public Uri uri;

        public String path;

        public String urlPath;

        public Uri getUri() {
            return uri;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getUrlPath() {
            return urlPath;
        }

        public void setUrlPath(String urlPath) {
            this.urlPath = urlPath;
        }
    }




    /**
     * 打开类型  0：Uri 路径 1：本地文件路径 2：远程图片路径
     */
    private int openType;

    /**
     * 当前选中的位置
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        multiTouchBlocked = false;
        setContentView(R.layout.activity_image_view_page_layout);
        // initToolbar has to come before loadImagesFromIntent because showImages writes to
        // titleView, which would otherwise still be null.
        initToolbar();
        loadImagesFromIntent();
    }

    private void loadImagesFromIntent(){
        // openType defaults to 2 (remote URLs) and currentPosition defaults to 0 when the extras
        // are absent. An openType outside 0 to 2 shows no pages.
        openType = getIntent().getIntExtra("openType", 2);
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        if(openType==0){
            ArrayList<Uri> uriList = getIntent().getParcelableArrayListExtra("uriList");
            // An absent or empty list skips showImages entirely, leaving the pager without an
            // adapter and the title blank.
            if(uriList!=null&&uriList.size()>0){
                List<ImageViewPageItemEntity> viewPageListData = buildViewPageItems(uriList, null, openType);
                showImages(viewPageListData);
            }

        }else if(openType==1){
            String pathList = getIntent().getStringExtra("pathList");
            if(!TextUtils.isEmpty(pathList)){
                // pathList is a JSON array string, for example ["a.jpg","b.jpg"], parsed into a
                // list of strings.
                List<String> arrayBean = JsonUtil.parseList(pathList, String.class);
                if(arrayBean!=null&&arrayBean.size()>0){
                    List<ImageViewPageItemEntity> viewPageListData = buildViewPageItems(null, arrayBean, openType);
                    showImages(viewPageListData);
                }
            }

        }else if(openType==2){
            // Remote URLs come from the urlPathList extra but are parsed the same way as local
            // paths.
            String pathList = getIntent().getStringExtra("urlPathList");
            if(!TextUtils.isEmpty(pathList)){
                List<String> arrayBean = JsonUtil.parseList(pathList, String.class);
                if(arrayBean!=null&&arrayBean.size()>0){
                    List<ImageViewPageItemEntity> viewPageListData = buildViewPageItems(null, arrayBean, openType);
                    showImages(viewPageListData);
                }
            }

        }
    }

    private void initToolbar() {
        StatusBarUtils.apply(this);

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        titleView = findViewById(R.id.toolbar_centre_title_right_button_title);
        titleView.setText("");
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }

    /**
     * Only the list matching openType is read, so callers pass null for the other one.
     */
    private List<ImageViewPageItemEntity> buildViewPageItems(List<Uri> uriList, List<String> pathList, int openType){
        List<ImageViewPageItemEntity> list = new ArrayList<>();
        //Uri 路径
        if(openType == 0){
            for (int i = 0; i < uriList.size(); i++) {
                ImageViewPageItemEntity itemEntity = new ImageViewPageItemEntity();
                itemEntity.setUri(uriList.get(i));
                list.add(itemEntity);
            }
        //本地文件路径
        }else if(openType == 1){
            for (int i = 0; i < pathList.size(); i++) {
                ImageViewPageItemEntity itemEntity = new ImageViewPageItemEntity();
                itemEntity.setPath(pathList.get(i));
                list.add(itemEntity);
            }
        //远程图片路径
        }else if(openType == 2){
            for (int i = 0; i < pathList.size(); i++) {
                ImageViewPageItemEntity itemEntity = new ImageViewPageItemEntity();
                itemEntity.setUrlPath(pathList.get(i));
                list.add(itemEntity);
            }
        }
        return list;
    }

    private void showImages(List<ImageViewPageItemEntity> items){
        // Clamps an out-of-range start to the last page. With 3 items and currentPosition 5, it
        // becomes 2 and the title shows "3/3".
        if(currentPosition>=items.size()){
            currentPosition = items.size()-1;
        }
        ViewPager vpGroup = findViewById(R.id.vpGroup);
        PagerAdapter adapter = new ImagePagerAdapter(items);
        vpGroup.setAdapter(adapter);
        // Passing false jumps to the start page without the scroll animation.
        vpGroup.setCurrentItem(currentPosition, false);
        // The title is 1-based, so position 0 of 4 items shows "1/4".
        titleView.setText((currentPosition+1)+"/"+items.size());
        vpGroup.addOnPageChangeListener(new PageChangeListener(this, items));
    }

    /**
     * Creates one ImageView per page on demand and removes it when the pager discards that page.
     * The view itself is the page key, so isViewFromObject compares by identity.
     */
    class ImagePagerAdapter extends PagerAdapter {

        private List<ImageViewPageItemEntity> items;

        public ImagePagerAdapter(List<ImageViewPageItemEntity> items){
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without a parent and added to the container below. The layout's root must
            // be an ImageView or the cast fails.
            ImageView imageView = (ImageView) LayoutInflater.from(ImageViewpageActivity.this).inflate(R.layout.item_image_view_page_layout, null);
            ImageViewPageItemEntity item = items.get(position);
            if(item!=null){
                if(item.getUri()!=null){
                    ImageLoader.getInstance().load(item.getUri(), imageView);
                }else if(!TextUtils.isEmpty(item.getPath())){
                    ImageLoader.getInstance().load(item.getPath(), imageView);
                }else if(!TextUtils.isEmpty(item.getUrlPath())){
                    ImageLoader.getInstance().load(item.getUrlPath(), imageView);
                }
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

}
