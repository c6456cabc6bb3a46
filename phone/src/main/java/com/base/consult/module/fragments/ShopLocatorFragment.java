/*
 * Shows shops on a Google map with marker clustering, plus a search box that geocodes an address
 * and a button that moves to the user's location. onAttach injects the view models and subscribes
 * to their "shopsUpdated" event. onCreateView binds the views and adds a child map fragment, whose
 * onMapReady callback later sets up the cluster manager. onMapLoaded and each "shopsUpdated" event
 * redraw the markers from the view model's shop list. onResume either requests a location fix or
 * asks once per decline to turn on GPS.
 */
package com.base.consult.module.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.device.ScreenUtils;
import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.analytics.AnalyticsService;
import com.base.consult.R;
import com.base.consult.app.ApplicationController;
import com.base.consult.fragment.ConsultFragment;
import com.base.consult.location.LocationUtils;
import com.base.consult.location.LocationViewModel;
import com.base.consult.module.AbstractModule;
import com.base.consult.module.ShopLocatorModule;
import com.base.consult.module.model.Shop;
import com.base.consult.module.search.view.StyledSearchView;
import com.base.consult.module.util.BaseMapFragment;
import com.base.consult.module.util.GeoCoding;
import com.base.consult.module.util.SearchSuggestionsAdapter;
import com.base.consult.module.util.ShopClusterRenderer;
import com.base.consult.module.view.StoreInfoView;
import com.base.consult.module.viewmodel.ShopLocatorViewmodel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

public class ShopLocatorFragment extends ConsultFragment implements  GoogleMap.OnMapLoadedCallback,
    OnMapReadyCallback, GoogleMap.OnMarkerClickListener{

  private static final String TAG = "base_shop_locator";
  /**
   * Converted to pixels in onClusterTapped and used as the padding around the bounds of a tapped
   * cluster.
   */
  private static final int MAP_BOUNDS_PADDING_DP = 50;

  private BaseMapFragment mMapFragment;
  /**
   * Set in onMapReady; until then it is null, and updateLocationMarkers checks for that.
   */
  private GoogleMap mMap;

  @InjectView(R.id.container_map)
  FrameLayout mapContainer;
  @InjectView(R.id.view_store_info)
  StoreInfoView viewStoreInfo;
  @InjectView(R.id.btn_locate_me)
  FrameLayout mBtnLocateMe;

  private StyledSearchView mSearchView;
  private MenuItem mSearchMenuItem;
  private SearchSuggestionsAdapter mSearchSuggestionsAdapter;

  /**
   * Created in setupClusterManager only when an activity is present; it renders the shops and
   * routes marker taps.
   */
  private ClusterManager<Shop> mClusterManager;

  @Inject
  ShopLocatorViewmodel mShopLocatorViewmodel;
  @Inject
  LocationViewModel mLocationViewModel;

  /**
   * Clears the map and adds the given shops to the cluster manager.
   *
   * @param shopList  the shops to show on the map
   */
  private void updateLocationMarkers(List<Shop> shopList){
    // A "shopsUpdated" event can arrive before the map is ready; it is then dropped, and
    // onMapLoaded draws the list later. mMap.clear removes every marker, and clearItems drops the
    // old shops, so cluster() re-renders only the new list. A null list would throw in the loop.
    if(mMap != null && mClusterManager != null){
      mMap.clear();
      mClusterManager.clearItems();
      for(Shop shop : shopList){
        mClusterManager.addItem(shop);
      }
      mClusterManager.cluster();
    }
  }

  /**
   * Ignores the event's payload and re-reads the whole list from the view model; it is registered
   * in onAttach and removed in onDetach.
   */
  private PropertyChangeListener shopsUpdatedListener = new PropertyChangeListener() {
    @Override
    public void propertyChange(PropertyChangeEvent ev) {
      updateLocationMarkers(mShopLocatorViewmodel.getShopList());
    }
  };


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public String getTitle(@NonNull Activity act) {
    return act.getString(R.string.shoplocator_title);
  }

  @Override
  public void onStart() {
    super.onStart();
    ServiceProvider.get(AnalyticsService.class).trackScreen("shop-locator");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View retval = inflater.inflate(R.layout.fragment_shop_locator,container,false);
    // Views must be bound before loadListeners, which needs mBtnLocateMe to be set.
    ButterKnife.inject(this, retval);


    loadListeners();

    setHasOptionsMenu(true);

    mMapFragment = new BaseMapFragment();
    // The map is requested before the fragment is added; onMapReady arrives later, and mMap stays
    // null until it does.
    mMapFragment.getMapAsync(this);

    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    // Places the map inside container_map; commit runs asynchronously, so the map fragment is not
    // attached yet when this method returns.
    transaction.add(R.id.container_map, mMapFragment).commit();
    return retval;
  }

  private void loadListeners(){
    mBtnLocateMe.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        locateMe();
      }
    });
  }

  private void locateMe(){
    ServiceProvider.get(AnalyticsService.class).trackEvent("shop-locator", "locate me");
    mMapFragment.moveToMyLocation(true);
  }



  @Override
  public Class<? extends AbstractModule> getModuleType() {
    return ShopLocatorModule.class;
  }

  @Override
  public void onMapLoaded() {
    // First marker draw; later redraws come from shopsUpdatedListener.
    updateLocationMarkers(mShopLocatorViewmodel.getShopList());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ((ApplicationController) activity.getApplicationContext()).inject(this);
    mShopLocatorViewmodel.addPropertyChangeListener("shopsUpdated",
        shopsUpdatedListener);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Removes the listener added in onAttach, so the view model stops redrawing markers for a
    // detached fragment.
    mShopLocatorViewmodel.removePropertyChangeListener("shopsUpdated",
        shopsUpdatedListener);
  }

  /**
   * Set only when the user taps "no" in the GPS dialog, and kept for the fragment's lifetime;
   * after "yes" with GPS still off, the dialog shows again on the next resume.
   */
  private boolean mAskedToEnableGps = false;

  @Override
  public void onMapReady(GoogleMap googleMap) {
    mMap = mMapFragment.getMap();
    // Sets this fragment as the load callback, so onMapLoaded draws the first markers.
    mMap.setOnMapLoadedCallback(this);
    mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
      @Override
      public void onMapClick(LatLng latLng) {
        viewStoreInfo.hideFull();
      }
    });
    // Must follow the assignment of mMap, because the cluster manager and its renderer are built
    // on it.
    setupClusterManager();
  }

  private void setupClusterManager() {
    Activity act = getActivity();
    if (act != null) {
      // With no activity, no cluster manager is created, and updateLocationMarkers then draws
      // nothing.
      mClusterManager = new ClusterManager<Shop>(getActivity(), mMap);
      mClusterManager.setRenderer(new ShopClusterRenderer(act, mMap, mClusterManager));
      mClusterManager.setOnClusterItemClickListener(
          new ClusterManager.OnClusterItemClickListener<Shop>() {
          // Hides the full store info, then updates and selects the shop in the view model.
          // Returning true consumes the tap, so the map's default marker behaviour does not run.
          @Override public boolean onClusterItemClick(Shop shop) {
            if(shop != null) {
              viewStoreInfo.hideFull();
              mShopLocatorViewmodel.updateShop(shop);
              mShopLocatorViewmodel.selectShop(shop);
              onMarkerTapped(shop);
            }
            return true;
          }
          });

      mClusterManager.setOnClusterClickListener(
          new ClusterManager.OnClusterClickListener<Shop>() {
            @Override public boolean onClusterClick(Cluster<Shop> cluster) {
              // Zooms to fit the cluster's shops; true consumes the tap.
              onClusterTapped(cluster);
              return true;
            }
          });

      mMap.getUiSettings().setMapToolbarEnabled(false);
      // The cluster manager re-clusters on camera changes and receives marker taps, which it
      // passes to the item and cluster listeners above.
      mMap.setOnCameraChangeListener(mClusterManager);
      mMap.setOnMarkerClickListener(mClusterManager);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Removes any items already in the menu, so only the search item remains.
    menu.clear();
    inflater.inflate(R.menu.menu_search, menu);
    mSearchMenuItem = menu.findItem(R.id.action_search);
    mSearchView = (StyledSearchView) mSearchMenuItem.getActionView();

    mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String s) {
        ServiceProvider.get(AnalyticsService.class).trackEvent("shop-locator", "search", s);
        // Geocodes the typed address; when no position is returned, the camera stays where it is,
        // otherwise it animates to zoom 15.
        LatLng pos = GeoCoding.getLocationFromAddress(getActivity(), s);
        if (pos != null) {
          mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(pos, 15));
        }
        return true;
      }

      @Override public boolean onQueryTextChange(String s) {
        // False leaves text changes to SearchView's own handling.
        return false;
      }
    });

    mSearchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
      @Override
      public boolean onSuggestionSelect(int position) {
        return false;
      }

      @Override
      public boolean onSuggestionClick(int position) {
        // Column 1 of the chosen suggestion row becomes the query. Passing true submits it, so
        // picking a suggestion runs onQueryTextSubmit and moves the camera.
        MatrixCursor cursor = (MatrixCursor) mSearchView.getSuggestionsAdapter()
            .getItem(position);
        mSearchView.setQuery(cursor.getString(1), true);
        mSearchView.clearFocus();
        return true;
      }
    });

    mSearchSuggestionsAdapter = new SearchSuggestionsAdapter(getActivity());
    mSearchView.setSuggestionsAdapter(mSearchSuggestionsAdapter);

  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so returning from the location settings screen checks GPS again.
    checkLocationServiceAvailable();
  }

  private void checkLocationServiceAvailable(){
    Activity act = getActivity();
    // Acts only when no last known location exists. With GPS available it requests an update;
    // otherwise it shows the dialog unless the user has already declined.
    if (act != null && mLocationViewModel.getLastKnownLocation() == null) {
      if (LocationUtils.isGpsAvailable(act)) {
        mLocationViewModel.requestLocationUpdate(100,1);
      } else if (!mAskedToEnableGps){
        showRequestGpsDialog(act);
      }
    }
  }


  private void showRequestGpsDialog(@NonNull final Context context) {
      // "No" only sets mAskedToEnableGps. "Yes" opens the system location settings, and any
      // exception from starting that screen is dropped, so the fragment keeps running.
      new AlertDialog.Builder(context)
          .setTitle(R.string.shoplocator_no_gps_title)
          .setMessage(R.string.shoplocator_no_gps_body)
          .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
              mAskedToEnableGps = true;
            }
          })
          .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
              try {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
              } catch (Exception ignored) {
              }
            }
          })
          .show();
  }

  private void onClusterTapped(@NonNull Cluster<Shop> cluster) {
    Activity act = getActivity();
    if (act != null) {
      // The bounds cover every shop in the cluster; the camera fits them with 50 dp of padding on
      // each side, turned into pixels for this screen.
      LatLngBounds.Builder builder = LatLngBounds.builder();
      for (Shop shop : cluster.getItems()) {
        builder.include(shop.getPosition());
      }
      LatLngBounds bounds = builder.build();
      mMap.animateCamera(
          CameraUpdateFactory.newLatLngBounds(
          bounds,
          (int) ScreenUtils.dp2px(act, MAP_BOUNDS_PADDING_DP)));
    }
  }

  private void onMarkerTapped(@NonNull Shop shop){
  }

  @Override
  public boolean onMarkerClick(Marker marker) {
    return false;
  }



  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the three bound view fields through ShopLocatorFragment$$ViewInjector.reset.
    ButterKnife.reset(this);

  }

  @Override
  public boolean onBackPressed() {
    boolean retval;
    // An expanded search view is collapsed first; otherwise back is handled by the parent
    if(MenuItemCompat.isActionViewExpanded(mSearchMenuItem)){
      MenuItemCompat.collapseActionView(mSearchMenuItem);
      retval = true;
    } else {
      retval = super.onBackPressed();
    }
    // True means back was consumed by collapsing the search view.
    return retval;
  }
}
