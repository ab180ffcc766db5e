/*
 * Builds the home screen: a banner carousel, a rolling notice line, an eight-icon category grid, a
 * shop grid, a car list and shortcut buttons. onViewCreated sizes the status bar spacer, sets up
 * the banner and the three lists, starts the banner image request, and wires the buttons. onResume
 * refetches the first 20 cars every time the screen returns. Requests go out with callback objects
 * that are handed this fragment. setBannerImages, showNotices, showShops and showCarList put
 * fetched lists on screen. Row taps go through touch listeners that are also given the fragment.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdaHolder;
import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdapter;
import com.ralmevan.basics.ui.mvc.fragment.BaseFragment;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.config.UrlConfig;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;
import com.xp.taocheyizhan.entity.bean.main.NoticeEnitity;
import com.xp.taocheyizhan.entity.bean.shop.ShopHomeItemEntity;
import com.xp.taocheyizhan.entity.page.info.RequestCarsLobbyListEntity;
import com.xp.taocheyizhan.ui.activity.info.CarsLobbyActivity;
import com.xp.taocheyizhan.ui.activity.info.PublishBuyCarActivity;
import com.xp.taocheyizhan.ui.activity.info.SearchCarsActivity;
import com.xp.taocheyizhan.ui.activity.login.LoginActivity;
import com.xp.taocheyizhan.ui.activity.my.ArrayMyFragmentActivity;
import com.xp.taocheyizhan.ui.adapter.info.CarDefThreeAdapter;
import com.xp.taocheyizhan.ui.view.recycler.ProjectRecycleViewDivider;
import com.xp.taocheyizhan.ui.view.text.DrawableTextView;
import com.xp.taocheyizhan.ui.view.text.TextSwitchView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import app.AppContextHolder;
import app.http.HttpUtils;
import lib.base.core.image.ImageLoader;
import lib.basics.core.json.JsonUtil;
import app.util.ColorUtil;
import lib.base.core.util.screen.ScreenUtils;
import app.util.ToastUtil;

import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class MainHomeFragment extends BaseFragment implements OnBannerListener, View.OnClickListener {

  @BindView(R.id.headerBanner)
  Banner banner;
  Unbinder unbinder;
  View rootView;
  @BindView(R.id.statusBarView)
  View statusBarView;
  @BindView(R.id.tvRegion)
  DrawableTextView tvRegion;
  @BindView(R.id.tvSearch)
  DrawableTextView tvSearch;
  @BindView(R.id.tsv)
  TextSwitchView mTsv;
  /**
   * Holds the last list passed to showNotices, null or empty included.
   */
  private List<NoticeEnitity> notices;
  @BindView(R.id.tvSjAll)
  TextView tvSjAll;
  @BindView(R.id.tvCarAll)
  TextView tvCarAll;
  @BindView(R.id.tvFenQi)
  TextView tvFenQi;
  @BindView(R.id.rvTopGroup)
  RecyclerView rvTopGroup;
  @BindView(R.id.rvCommerciaGroup)
  RecyclerView rvCommerciaGroup;
  @BindView(R.id.rvBottomGroup)
  RecyclerView rvBottomGroup;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view is inflated only while no root is kept. Views are bound again on both paths,
    // because onDestroyView unbinds them.
    if (this.rootView == null) {
      this.rootView = inflater.inflate(R.layout.fragment_main_home_layout, container, false);
      this.unbinder = ButterKnife.bind(this, this.rootView);
    } else {
      this.unbinder = ButterKnife.bind(this, this.rootView);
    }
    return this.rootView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Both steps use the fields bound in onCreateView, so they cannot run before it.
    this.initViews();
    this.setClickListeners();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each return to the screen refetches the cars, and showCarList then replaces the whole
    // adapter.
    this.requestCarList();
  }

  private void initViews() {
    this.initStatusBar(this.rootView);
    this.initBanner();
    this.initTopGroup();
    this.initCommercialGroup();
    this.initBottomGroup();
    // The banner request is sent after initBanner, so images that arrive are shown with the
    // configured loader and timing.
    this.loadBanners();
  }

  private void loadBanners() {
    this.requestBannerImages();
  }

  public void reset() {
    // Restarts autoplay. onHiddenChanged only stops it, so restarting is left to this call.
    this.startBanner();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (hidden) {
      this.stopBanner();
    }
  }

  private void initStatusBar(View view) {
    View statusBar = view.findViewById(R.id.statusBarView);
    int statusBarHeight = ScreenUtils.getStatusBarHeight(this.getActivity());
    ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
    // Gives the spacer the status bar's height, so the content below starts under the system bar.
    layoutParams.height = statusBarHeight;
    statusBar.setLayoutParams(layoutParams);
  }

  private void setClickListeners() {
    this.tvSearch.setOnClickListener(this);
    this.tvRegion.setOnClickListener(this);
    this.tvSjAll.setOnClickListener(this);
    this.tvCarAll.setOnClickListener(this);
    this.tvFenQi.setOnClickListener(this);
  }

  /** Opens the login screen when the user is not logged in. */
  final boolean checkLogin() {
    if (!AppContextHolder.getInstance().loggedIn) {
      this.startActivity(new Intent(this.getActivity(), LoginActivity.class));
    }

    // Callers open their screen only when this is true, so a logged-out tap opens just the login
    // screen.
    return AppContextHolder.getInstance().loggedIn;
  }

  @Override
  public void onClick(View v) {
    // Taps that come too soon after the last one only show a toast, and no screen is opened.
    if (isRapidClick()) {
      ToastUtil.showToast("操作太频繁");
    } else {
      Intent intent;
      switch (v.getId()) {
        case R.id.tvCarAll:
          if (this.checkLogin()) {
            intent = new Intent(this.getActivity(), CarsLobbyActivity.class);
            this.startActivity(intent);
          }
          break;
        case R.id.tvFenQi:
          if (this.checkLogin()) {
            intent = new Intent(this.getActivity(), PublishBuyCarActivity.class);
            intent.putExtra("openType", 2);
            this.startActivity(intent);
          }
          break;
        case R.id.tvRegion:
          // The region button opens login whether or not the user is logged in.
          Intent loginAct = new Intent(this.getActivity(), LoginActivity.class);
          this.startActivity(loginAct);
          break;
        case R.id.tvSearch:
          if (this.checkLogin()) {
            intent = new Intent(this.getActivity(), SearchCarsActivity.class);
            this.startActivity(intent);
          }
          break;
        case R.id.tvSjAll:
          // Opens without a login check. The "fragment" extra names the page the host activity
          // should show.
          intent = new Intent(this.getActivity(), ArrayMyFragmentActivity.class);
          intent.putExtra("fragment", "ShopListAllFragment");
          this.startActivity(intent);
      }

    }
  }

  private void requestBannerImages() {
    // Asks for banner images with imageType 2. AdvertisingCallback is given this fragment to
    // deliver the result.
    PostRequest request = HttpUtils.get(UrlConfig.INSTANCE.getAdvertisingUrl()).params("imageType", 2);
    AdvertisingCallback callback = new AdvertisingCallback(this);
    request.execute(callback);
  }

  private void stopBanner() {
    if (this.banner != null) {
      this.banner.stopAutoPlay();
    }

  }

  private void startBanner() {
    if (this.banner != null) {
      this.banner.startAutoPlay();
    }

  }

  void setBannerImages(ArrayList<String> imageList) {
    this.banner.setImages(imageList);
    // Autoplay starts only with at least one image. An empty list sets no images and leaves the
    // banner idle.
    if (imageList.size() >= 1) {
      this.banner.start();
    }

  }

  private void initBanner() {
    if (this.banner != null) {
      this.banner.setBannerStyle(1);
      this.banner.setBannerAnimation(com.youth.banner.Transformer.Default);
      this.banner.setImageLoader(new MainHomeFragment.BannerImageLoader());
      // Each banner page stays 3000 ms before autoplay moves on.
      this.banner.setDelayTime(3000);
      this.banner.isAutoPlay(true);
      this.banner.setIndicatorGravity(6).setOnBannerListener(this);
    }

  }

  @Override
  public void OnBannerClick(int position) {

  }

  final void requestNotices() {
    HttpUtils.get(UrlConfig.INSTANCE.getNoticeUrl()).execute(new NoticeCallback(this));
  }

  final void showNotices(List<NoticeEnitity> list) {
    this.notices = list;
    if (list != null && list.size() > 0) {
      // Builds a title array of the same length and order as the list, so 3 notices give 3 titles,
      // each held 3000 ms. A null or empty list leaves the switcher's previous titles in place.
      String[] titles = new String[list.size()];

      for (int x = 0; x < list.size(); ++x) {
        titles[x] = (list.get(x)).title;
      }

      this.mTsv.setResources(titles);
      this.mTsv.setTextStillTime(3000L);
    }

  }

  public void initTopGroup() {
    // Four columns, so the eight items from buildTopItems fill two rows.
    this.rvTopGroup.setLayoutManager(new GridLayoutManager(this.getContext(), 4));
    this.rvTopGroup.addItemDecoration(new ProjectRecycleViewDivider(this.getContext(), 2, ColorUtil.dp2px(5.0F), ColorUtil.getColor( android.R.color.white)));
    MainHomeFragment.TopListAdapter topListAdapter = new MainHomeFragment.TopListAdapter();
    this.rvTopGroup.setAdapter(topListAdapter);
    this.rvTopGroup.setHasFixedSize(true);
    this.rvTopGroup.setNestedScrollingEnabled(false);
    topListAdapter.setData(this.buildTopItems());
    this.rvTopGroup.addOnItemTouchListener(new CarsLobbyClickListener(this, this.rvTopGroup));
  }

  /**
   * Turns a category index into a JSON filter for the car lobby. Indexes follow buildTopItems: 1
   * (淘SUV) sets levelId 3, 5 (新能源) sets fuelType 2, and 6 (淘豪车) sets priceStr "20,10000". Index 3
   * (淘推荐) and any index outside 0 to 7 match no case, so the JSON holds only the entity's
   * defaults.
   */
  final String buildQueryParams(int position) {
    RequestCarsLobbyListEntity requestCarsLobbyListEntity = new RequestCarsLobbyListEntity();
    switch (position) {
      case 0:
        requestCarsLobbyListEntity.levelId =2 ;
        break;
      case 1:
        requestCarsLobbyListEntity.levelId =3 ;
        break;
      case 2:
        requestCarsLobbyListEntity.levelId =4 ;
        break;
      case 4:
        requestCarsLobbyListEntity.carCategory = 1;
        break;
      case 5:
        requestCarsLobbyListEntity.fuelType =2 ;
        break;
      case 6:
        requestCarsLobbyListEntity.priceStr = "20,10000";
        break;
      case 7:
        requestCarsLobbyListEntity.shopType = 0;
        break;
    }
    return JsonUtil.toJson(requestCarsLobbyListEntity);
  }

  private List<MainHomeFragment.TopListItemEntity> buildTopItems() {
    // The order here must match the cases in buildQueryParams, because a tapped position selects
    // the filter.
    ArrayList<MainHomeFragment.TopListItemEntity> arrayList = new ArrayList();
    arrayList.add(new MainHomeFragment.TopListItemEntity(R.mipmap.icon_home_taojiaoche, "淘轿车", "淘轿车"));
    arrayList.add(new MainHomeFragment.TopListItemEntity(R.mipmap.icon_home_taosuv, "淘SUV", "淘SUV"));
    arrayList.add(new MainHomeFragment.TopListItemEntity(R.mipmap.icon_home_taompv, "淘商务", "淘商务"));
    arrayList.add(new MainHomeFragment.TopListItemEntity(R.mipmap.icon_home_taotuijian, "淘推荐", "淘推荐"));
    arrayList.add(new MainHomeFragment.TopListItemEntity(R.mipmap.icon_home_bhq, "0元购", "0元购"));
    arrayList.add(new MainHomeFragment.TopListItemEntity(R.mipmap.icon_home_taoxinnengyuan, "新能源", "新能源"));
    arrayList.add(new MainHomeFragment.TopListItemEntity(R.mipmap.icon_home_taohaoche, "淘豪车", "淘豪车"));
    arrayList.add(new MainHomeFragment.TopListItemEntity(R.mipmap.icon_home_taoxinche, "淘新车", "淘新车"));
    return arrayList;
  }

  final void requestShopList() {
    HttpUtils.get(UrlConfig.INSTANCE.getShopListUrl()).execute(new ShopListCallback(this));
  }

  public void showShops(List<ShopHomeItemEntity> list) {
    // Every call builds a new adapter and replaces the previous one, so the grid always shows
    // exactly the given list.
    MainHomeFragment.ShopListAdapter shopListAdapter = new MainHomeFragment.ShopListAdapter();
    shopListAdapter.setData(list);
    this.rvCommerciaGroup.setAdapter(shopListAdapter);
  }

  public void initCommercialGroup() {
    // Three columns for the shop grid. Its adapter arrives later through showShops.
    this.rvCommerciaGroup.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
    this.rvCommerciaGroup.addItemDecoration(new ProjectRecycleViewDivider(this.getContext(), 2, ColorUtil.dp2px(10.0F), ColorUtil.getColor(android.R.color.white)));
    this.rvCommerciaGroup.setHasFixedSize(true);
    this.rvCommerciaGroup.setNestedScrollingEnabled(false);
    this.rvCommerciaGroup.addOnItemTouchListener(new ShopInfoClickListener(this, this.rvCommerciaGroup));
  }

  private void requestCarList() {
    // Asks for page 0 with 20 cars per page.
    PostRequest request = HttpUtils.get(UrlConfig.INSTANCE.getCarListUrl()).params("page", 0).params("size", 20);
    CarListCallback callback = new CarListCallback(this);
    request.execute(callback);
  }

  public void showCarList(List<CarListItemEntity> list) {
    CarDefThreeAdapter carDefThreeAdapter = new CarDefThreeAdapter();
    // A new adapter per call replaces the old list completely.
    carDefThreeAdapter.setData(list);
    this.rvBottomGroup.setAdapter(carDefThreeAdapter);
  }

  public void initBottomGroup() {
    this.rvBottomGroup.setLayoutManager(new LinearLayoutManager(this.getActivity()));
    this.rvBottomGroup.addItemDecoration(new ProjectRecycleViewDivider(this.getContext(), 0, ColorUtil.dp2px(2.0F), ColorUtil.getColor(R.color.color_f7f7f7)));
    this.rvBottomGroup.setHasFixedSize(true);
    this.rvBottomGroup.setNestedScrollingEnabled(false);
    this.rvBottomGroup.addOnItemTouchListener(new CarInfoClickListener(this, this.rvBottomGroup));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Bindings are released and the root is dropped, so the next onCreateView inflates a fresh
    // layout.
    this.unbinder.unbind();
    this.rootView = null;
  }

  /**
   * One category cell: an icon resource, its label, and a type that here holds the same string as
   * the label.
   */
  static class TopListItemEntity {
    public int imageRes;
    public String text;
    public String type;

    public TopListItemEntity(int imageRes, String text, String type) {
      this.imageRes = imageRes;
      this.text = text;
      this.type = type;
    }
  }

  class ShopListAdapter extends BaseRecyclerAdapter<ShopListAdapter.ShopViewHolder, ShopHomeItemEntity> {

    @Override
    public void onBindItemHolder(MainHomeFragment.ShopListAdapter.ShopViewHolder holder, int position) {
      // Binds only the photo and name. Address and counters are not shown in this grid.
      ShopHomeItemEntity shopHomeItemEntity = this.data.get(position);
      ImageLoader.getInstance().load(shopHomeItemEntity.getBusinessPhotoAddress(), holder.image);
      holder.name.setText(shopHomeItemEntity.getShopName());
    }

    @Override
    public MainHomeFragment.ShopListAdapter.ShopViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
      View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home_shop_layout, parent, false);
      return new MainHomeFragment.ShopListAdapter.ShopViewHolder(inflate);
    }

    class ShopViewHolder extends BaseRecyclerAdaHolder {
      public ImageView image;
      public TextView name;

      public ShopViewHolder(View convertView) {
        super(convertView);
        this.image = convertView.findViewById(R.id.ivImage);
        this.name = convertView.findViewById(R.id.tvName);
      }
    }
  }

  class TopListAdapter extends BaseRecyclerAdapter<TopListAdapter.TopViewHolder, MainHomeFragment.TopListItemEntity> {

    @Override
    public void onBindItemHolder(MainHomeFragment.TopListAdapter.TopViewHolder holder, int position) {
      MainHomeFragment.TopListItemEntity topListItemEntity = this.data.get(position);
      holder.text.setText(topListItemEntity.text);
      holder.image.setImageResource(topListItemEntity.imageRes);
    }

    @Override
    public MainHomeFragment.TopListAdapter.TopViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
      View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home_top_layout, parent, false);
      return new MainHomeFragment.TopListAdapter.TopViewHolder(inflate);
    }

    class TopViewHolder extends BaseRecyclerAdaHolder {
      public ImageView image;
      public TextView text;

      public TopViewHolder(View convertView) {
        super(convertView);
        this.image = convertView.findViewById(R.id.ivTopImage);
        this.text = convertView.findViewById(R.id.itemTopText);
      }
    }
  }

  class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
      // Banner items are the image strings given to setBannerImages, so each path is cast to
      // String before loading.
      ImageLoader.getInstance().load((String)path, imageView);
    }
  }
}
