/*
 * Shows bank branches and ATMs both as pins on a map and as a sorted, searchable list; a tab bar
 * and two toolbar buttons switch between the two views. The branch request is sent from
 * onCreateView, and onBranchesSuccess keeps only branches with both coordinates, draws them
 * through AddMarkerToMapAsynctask and fills the list. The map arrives asynchronously:
 * onViewCreated adds the map fragment, onResume asks it for the map, and setUpMap redraws any
 * branches that arrived first. currentBranchList holds the full list and updatedBranchList the
 * filtered one (null when unfiltered), markerDetailMap links each pin to its branch, and the
 * showPopup flag, set by a pin tap, makes the following camera move also open that branch's popup.
 */
package com.obledor.android.ebankitdemo.Public.preLogin.branches;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidmapsextensions.ClusteringSettings;
import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;
import com.androidmapsextensions.MarkerOptions;
import com.androidmapsextensions.SupportMapFragment;
import com.obledor.android.core.features.presenters.branches.BranchesPresenter;
import com.obledor.android.core.features.views.branches.BranchesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.branches.Branch;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Public.preLogin.PreLoginManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.branches.BranchesListViewAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.controller.TabFragmentControllerPhone;
import com.obledor.android.ebankitdemo.controller.TabFragmentControllerPhone.TabFragmentItem;
import com.obledor.android.ebankitdemo.interfaces.BranchClickInterface;
import com.obledor.android.ebankitdemo.interfaces.tabFragment.OnTabSelectedListener;
import com.obledor.android.ebankitdemo.utils.BitmapUtils;
import com.obledor.android.ebankitdemo.utils.MapClusterOptionsProvider;
import com.obledor.android.ebankitdemo.utils.UnitConverterClass;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import moxy.presenter.InjectPresenter;

import org.apache.commons.lang3.StringUtils;

/**
 * Receives presenter results through BranchesView, tab changes through OnTabSelectedListener and
 * list row taps through BranchClickInterface.
 */
public class BranchesFragment extends BaseFragment implements BranchesView, OnTabSelectedListener, BranchClickInterface
{
    private static final String TAG = BranchesFragment.class.getSimpleName();
    /**
     * Hash code of the Class object, sent with every branches request as the first BaseInput
     * argument.
     */
    private static final Integer COMPONENT_TAG = BranchesFragment.class.hashCode();

    /**
     * Tab positions, also used as indexes into tabFragment.getViews(); they match the order in
     * which formatTabController adds the tabs, map first and list second.
     */
    private static final int MAP_TAG = 0;
    private static final int BRANCHES_LIST_TAG = 1;

    /**
     * Kept from onCreateView so that showPopup can inflate popup layouts later.
     */
    protected LayoutInflater inflater;

    protected GoogleMap map;
    /**
     * Created in the first marker pass and filled by drawMarker; focusCameraOnBranch,
     * getMarkerForBranch and showPopup all look branches up through it.
     */
    private Map<Marker, Branch> markerDetailMap;

    private SuperRelativeLayout rootView;

    private PreLoginManagerFragment managerFragment;
    private SupportMapFragment mapFragment;

    private TabFragmentControllerPhone tabFragment;

    /**
     * Passed to ClusteringSettings.enabled, so with false each branch keeps its own pin.
     */
    private boolean enableClustering = false;

    /**
     * Set to true by a pin tap and cleared by showPopup, so a camera move only opens a popup when
     * it comes from a tap.
     */
    private boolean showPopup = false;

    /**
     * Created together with the fragment, so delayed popup work runs on that thread; onDestroyView
     * drops everything still queued.
     */
    private final Handler handler = new Handler();
    private PopupWindow markerPopup;

    @InjectPresenter
    BranchesPresenter branchesPresenter;

    /**
     * Last selected tab position, used to set the toolbar buttons again on resume.
     */
    private int selectedTab = 0;

    private AutoCompleteTextView branchSearcherACTV;
    private ImageButton searchIb;
    private ImageButton clearTextIb;

    private SuperRecyclerView listViewBranches;
    private SuperRelativeLayout branchesFragmentListViewContainerRl;

    /**
     * Only branches that have both coordinates, sorted in place by formatListView.
     */
    private List<Branch> currentBranchList;
    /**
     * Null while the list adapter shows currentBranchList; set as soon as the search text changes.
     */
    private List<Branch> updatedBranchList;

    /**
     * Set in setUpMap; without permission, drawMarker moves the camera to a fixed branch instead
     * of the device location.
     */
    private boolean hasLocationPermission = false;

    public BranchesFragment()
    {
    }

    public static BranchesFragment newInstance()
    {
        return new BranchesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The cast throws if the parent is another fragment type; a missing parent leaves this
        // null, which showLoading and hideLoading check.
        managerFragment = (PreLoginManagerFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_branches, container, false);
        rootView.hideLoadingView();

        branchSearcherACTV = rootView.findViewById(R.id.branch_searcher_actv);
        searchIb = rootView.findViewById(R.id.search_ib);
        clearTextIb = rootView.findViewById(R.id.clear_text_ib);
        // Clearing the text fires the TextWatcher, which brings back the full list and the search
        // button.
        clearTextIb.setOnClickListener(view -> branchSearcherACTV.setText(""));

        formatBranchSearcherACTV();

        listViewBranches = rootView.findViewById(R.id.listview_branches);
        branchesFragmentListViewContainerRl = rootView.findViewById(R.id.branches_fragment_listview_container_srl);

        this.inflater = inflater;

        // The vertical layout manager has to be set before any adapter is attached in
        // formatListView or updateBranchesListView.
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity());
        listViewBranches.setLayoutManager(verticalLayoutManager);

        listViewBranches.addItemDecoration(new SimpleDividerItemDecoration(MobileApplicationClass.getInstance().getContext()));

        // formatTabController calls getActivity() without a null check, unlike the steps that
        // follow.
        formatTabController();

        if (getActivity() != null && getActivity() instanceof BaseActivity)
        {
            ((BaseActivity) getActivity()).startToolbar(BaseActivity.ToolbarIcon.backBlack);
        }
        // Light status bar with dark icons over the app background color, and full-screen mode
        // turned off.
        if (getActivity() != null)
        {
            Window window = getActivity().getWindow();
            window.setStatusBarColor(getActivity().getColor(R.color.appBackgroundColor));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The branch request starts during view creation, before the map exists;
        // AddMarkerToMapAsynctask only clears the map when it is non-null, and setUpMap draws
        // the markers again once the map is there.
        getBranches();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Runs here because map_container exists only once the view is inflated, and before
        // onResume, which needs mapFragment to be set.
        createMapFragmentIfNeeded();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // A marker's popup waiting to be placed, or shown, goes with the screen it points into.
        handler.removeCallbacksAndMessages(null);
        if (markerPopup != null)
        {
            markerPopup.dismiss();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Asks for the map only while map is still null, so later resumes do not set it up again.
        setUpMapIfNeeded();
        formatToolbarIcons();
        setActionBarTitle(getTitleCurrentPage());
    }

    @Override
    public void onBranchListItemClick(int position)
    {
        // The branch's type, name, address, hours and contacts become string extras read by
        // BranchesDetailsActivity.
        Branch auxBranch;

        // Positions come from whichever adapter is showing: the filtered list once text has been
        // typed since the list was last filled, otherwise the full list.
        if (updatedBranchList != null)
        {
            auxBranch = updatedBranchList.get(position);
        }
        else
        {
            auxBranch = currentBranchList.get(position);
        }

        Intent detailsIntent = new Intent(getContext(), BranchesDetailsActivity.class);

        Branch.BranchType branchType;
        String branchTypeDescription;

        // Every type other than ATM is sent as BRANCH; a null type throws here.
        if (auxBranch.getBranchType().equals(Branch.BranchType.ATM))
        {
            branchType = Branch.BranchType.ATM;
            branchTypeDescription = getResources().getString(R.string.filter_account_search_atm);
        }
        else
        {
            branchType = Branch.BranchType.BRANCH;
            branchTypeDescription = getResources().getString(R.string.branches_branch);
        }

        detailsIntent.putExtra("branchType", branchType);
        detailsIntent.putExtra("branchTypeDescription", branchTypeDescription);
        detailsIntent.putExtra("branchTitle", auxBranch.getName());
        // The address is used without a null check here, while the contact extras below are added
        // only when contacts exist.
        detailsIntent.putExtra("branchAddress", auxBranch.getAddress().getStreet());
        detailsIntent.putExtra("branchZipCode", auxBranch.getAddress().getZipCode());
        detailsIntent.putExtra("branchCity", auxBranch.getAddress().getCity());
        detailsIntent.putExtra("branchHours", auxBranch.getWorkingPeriod());
        if (auxBranch.getContacts() != null)
        {
            detailsIntent.putExtra("branchPhone", auxBranch.getContacts().getPhone());
            detailsIntent.putExtra("branchEmail", auxBranch.getContacts().getEmail());
        }
        startActivity(detailsIntent);
    }

    @Override
    public void showLoading()
    {
        if (managerFragment != null)
        {
            managerFragment.showLoadingView();
        }
    }

    @Override
    public void hideLoading()
    {
        if (managerFragment != null)
        {
            managerFragment.hideLoadingView();
        }

        if (branchesFragmentListViewContainerRl != null)
        {
            branchesFragmentListViewContainerRl.hideLoadingView();
        }
    }

    @Override
    public void onBranchesSuccess(ResponseBranches response)
    {
        // A null response or an empty list changes nothing: markers, list and stored lists stay as
        // they were, and no alert is shown.
        if (response != null && response.getResult() != null && response.getResult().getListBranches() != null && response.getResult().getListBranches().size() > 0)
        {
            List<Branch> responseBranches = response.getResult().getListBranches();
            currentBranchList = new ArrayList<>();

            // Only the presence of coordinate text is checked here, so a branch with latitude
            // "41,15" and an empty longitude is dropped. Parsing, and the handling of text that
            // does not parse, happens later in buildBranchMarker.
            for (int counter = 0; counter < response.getResult().getListBranches().size(); counter++)
            {
                if (responseBranches.get(counter).getCoordinates() != null && responseBranches.get(counter).getCoordinates().getLatitude() != null &&
                        responseBranches.get(counter).getCoordinates().getLongitude() != null &&
                        !responseBranches.get(counter).getCoordinates().getLatitude().isEmpty() &&
                        !responseBranches.get(counter).getCoordinates().getLongitude().isEmpty())
                {
                    currentBranchList.add(responseBranches.get(counter));
                }
            }

            // requireNonNull throws when the fragment is no longer attached to an activity.
            int statusCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(Objects.requireNonNull(getActivity()).getApplicationContext());
            if (statusCode != ConnectionResult.SUCCESS)
            {
                // With Play services unavailable, an error dialog with request code 1 is shown and
                // no markers are drawn; the list below is filled anyway.
                GooglePlayServicesUtil.showErrorDialogFragment(statusCode, getActivity(), null, 1, null);
            }
            else
            {
                // A new task object is needed each time, because an AsyncTask instance runs only
                // once.
                new AddMarkerToMapAsynctask().execute(new Void[0]);
            }

            // formatListView sorts currentBranchList in place and resets the search filter.
            formatListView();
        }
    }

    @Override
    public void onTabSelected(int position)
    {
        // Positions other than the two tabs change no views, but they are still stored in
        // selectedTab.
        if (position == MAP_TAG)
        {
            tabFragment.selectView(tabFragment.getViews().get(MAP_TAG));
            rootView.findViewById(R.id.map_container).setVisibility(View.VISIBLE);
            branchesFragmentListViewContainerRl.setVisibility(View.GONE);
        }
        else if (position == BRANCHES_LIST_TAG)
        {
            tabFragment.selectView(tabFragment.getViews().get(BRANCHES_LIST_TAG));
            rootView.findViewById(R.id.map_container).setVisibility(View.GONE);
            branchesFragmentListViewContainerRl.setVisibility(View.VISIBLE);
        }

        selectedTab = position;
        setupToolBarIconVisibility(selectedTab);
    }

    @Override
    public void onBranchesFailed(String errorMessage, ErrorObj error)
    {
        // Retry sends the same branches request again; Back leaves the screen if an activity is
        // attached.
        EbkAlertButtonClickInterface getBranchesRetryInterface = this::getBranches;
        EbkAlertButtonClickInterface getBranchesBackInterface = () ->
        {
            if (getActivity() != null)
            {
                getActivity().onBackPressed();
            }
        };

        showAlertWithTwoButtons(null, errorMessage,
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry), getBranchesRetryInterface),
                new EbkAlertButtonObject(getResources().getString(R.string.general_back), getBranchesBackInterface), EbkAlertView.AlertType.ERROR.id(), true);
    }

    @Override
    public void formatToolbarIcons()
    {
        if (getActivity() != null)
        {
            // The toolbar buttons live in the activity, so they are set up again on each resume to
            // match selectedTab.
            setupToolBarIconVisibility(selectedTab);

            setupToolbarViewsModes();
        }

        hideSettings();
    }

    private void getBranches()
    {
        // The request carries only COMPONENT_TAG; the second argument is null.
        BaseInput branchesObject = new BaseInput(COMPONENT_TAG, null);

        branchesPresenter.getBranches(branchesObject);
    }

    private void createMapFragmentIfNeeded()
    {
        FragmentManager fm = getChildFragmentManager();
        // A map fragment that the child fragment manager still holds is reused, so recreating the
        // view does not stack a second map.
        mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map_container);
        if (mapFragment == null)
        {
            mapFragment = createMapFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.map_container, mapFragment);
            ft.commit();
        }
    }

    private SupportMapFragment createMapFragment()
    {
        return SupportMapFragment.newInstance();
    }

    private void setUpMapIfNeeded()
    {
        if (map == null)
        {
            // The callback ignores a null map, leaving map null so the next onResume asks again.
            mapFragment.getExtendedMapAsync(googleMap ->
            {
                if (googleMap != null)
                {
                    map = googleMap;
                    setUpMap();
                }
            });
        }
    }

    private void setUpMap()
    {
        // Listeners and clustering must be set before markers are added, so setUpMap starts with
        // them.
        setClusteringAndInfoWindows(map);
        map.getUiSettings().setMapToolbarEnabled(true);
        map.setMyLocationEnabled(false);

        // With location allowed, the device location is requested only once the map has finished
        // loading; otherwise drawMarker chooses a fallback view.
        if (ValidatePermissions.permissionsAreAllowed(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        {
            hasLocationPermission = true;

            map.setOnMapLoadedCallback(this::getDeviceLocation);
        }
        else
        {
            hasLocationPermission = false;
        }

        // Branches that arrived before the map are drawn now.
        if (currentBranchList != null)
        {
            new AddMarkerToMapAsynctask().execute(new Void[0]);
        }
    }

    /**
     * The visible button always offers the other view: on the map tab the list button shows, on
     * the list tab the map button shows.
     */
    private void setupToolBarIconVisibility(int toogle)
    {
        Activity activity = getActivity();

        if (activity != null)
        {
            if (toogle == MAP_TAG)
            {
                activity.findViewById(R.id.toolbar_map_ib).setVisibility(View.GONE);
                activity.findViewById(R.id.toolbar_list_ib).setVisibility(View.VISIBLE);
            }
            else if (toogle == BRANCHES_LIST_TAG)
            {
                activity.findViewById(R.id.toolbar_map_ib).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.toolbar_list_ib).setVisibility(View.GONE);
            }
        }
    }

    private void getDeviceLocation()
    {
        try
        {
            // requireNonNull throws if the fragment is detached when the map finishes loading.
            FusedLocationProviderClient locationProviderClient = LocationServices.getFusedLocationProviderClient(Objects.requireNonNull(getActivity()));

            // The last known location can be null, for example when no fix has been recorded; the
            // camera then stays where it is.
            Task<Location> locationResult = locationProviderClient.getLastLocation();
            locationResult.addOnCompleteListener(task ->
            {
                if (task.isSuccessful())
                {
                    Location currentLocation = task.getResult();
                    if (currentLocation != null)
                    {
                        // Zoom level 15 matches the level that zoomToOffsetCenter uses for a
                        // tapped pin.
                        CameraUpdate center = CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 15);
                        map.moveCamera(center);
                    }
                }
            });
        }
        catch (SecurityException e)
        {
            LogUtils.e("Exception: %s", e.getMessage());
        }
    }

    private void formatListView()
    {
        // Collections.sort uses Branch's own ordering and changes the list in place.
        currentBranchList = sortBranchList(currentBranchList);

        BranchesListViewAdapter branchesListViewAdapter = new BranchesListViewAdapter(currentBranchList, this);
        listViewBranches.setAdapter(branchesListViewAdapter);
        // Resetting to null makes list taps index into currentBranchList again, matching the
        // adapter just attached.
        updatedBranchList = null;
    }

    private void formatBranchSearcherACTV()
    {
        branchSearcherACTV.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Runs after every edit, including the clear button, so the list always follows
                // the current text.
                String searchText = editable.toString();

                if (searchText.isEmpty())
                {
                    clearTextIb.setVisibility(View.GONE);
                    searchIb.setVisibility(View.VISIBLE);
                }
                else
                {
                    clearTextIb.setVisibility(View.VISIBLE);
                    searchIb.setVisibility(View.GONE);
                }

                updateBranchesListView(editable.toString());
            }
        });

        branchSearcherACTV.setOnEditorActionListener((view, action, event) ->
        {
            // The keyboard's search key switches to the list tab and consumes the action; any
            // other action returns false and keeps its default handling.
            if (action == EditorInfo.IME_ACTION_SEARCH)
            {
                onTabSelected(BRANCHES_LIST_TAG);
                return true;
            }
            else
            {
                return false;
            }
        });
    }

    private void focusCameraOnBranch(final Marker marker)
    {
        // A marker with no entry in markerDetailMap has no branch and is ignored.
        final Branch branch = markerDetailMap.get(marker);

        if (branch == null)
        {
            return;
        }

        // The camera goes to the first marker found whose branch is equal to this one, while any
        // popup is placed at the tapped marker.
        Marker auxMarker = getMarkerForBranch(branch);

        if (auxMarker != null)
        {
            moveCameraToPosition(auxMarker);
            // goToOffsetCenter already shows the popup and clears the flag, so this only runs when
            // zoomToOffsetCenter did not call it, as for a cluster marker.
            if (showPopup)
            {
                showPopup(marker);
            }
        }
    }

    private Marker getMarkerForBranch(Branch branch)
    {
        // Returns null for a null branch or an empty or missing map.
        if (branch == null || markerDetailMap == null || markerDetailMap.keySet().isEmpty())
        {
            return null;
        }

        // Linear scan over all drawn markers; null keys, which buildBranchMarker can produce, are
        // skipped.
        for (Marker auxMarker : markerDetailMap.keySet())
        {
            if (auxMarker == null || markerDetailMap.get(auxMarker) == null)
            {
                continue;
            }

            if (Objects.equals(markerDetailMap.get(auxMarker), branch))
            {
                return auxMarker;
            }
        }

        return null;
    }

    /**
     * Matching ignores case: names starting with the text are collected first, names that only
     * contain it follow, then the whole list is sorted. For "por", "Porto Centro" and "Gaia Porto"
     * are kept and "Lisboa" is dropped.
     */
    private void updateBranchesListView(String filterValue)
    {
        List<Branch> branchesLikeFilter = new ArrayList<>();
        updatedBranchList = new ArrayList<>();

        if (filterValue.isEmpty())
        {
            // Empty text reuses currentBranchList itself, so the list is re-sorted in place and
            // updatedBranchList becomes non-null again.
            updatedBranchList = currentBranchList;
        }
        else if (currentBranchList != null)
        {
            for (Branch auxBranch : currentBranchList)
            {
                if (StringUtils.startsWithIgnoreCase(auxBranch.getName(), filterValue))
                {
                    updatedBranchList.add(auxBranch);
                }
                else if (StringUtils.containsIgnoreCase(auxBranch.getName(), filterValue))
                {
                    branchesLikeFilter.add(auxBranch);
                }
            }

            updatedBranchList.addAll(branchesLikeFilter);
        }

        // Sorting orders both groups together by Branch's own ordering.
        updatedBranchList = sortBranchList(updatedBranchList);

        BranchesListViewAdapter branchesListViewAdapter = new BranchesListViewAdapter(updatedBranchList, this);
        listViewBranches.setAdapter(branchesListViewAdapter);
    }

    private List<Branch> sortBranchList(List<Branch> branchListToSort)
    {
        // A null list passes through unchanged.
        if (branchListToSort != null)
        {
            Collections.sort(branchListToSort);
        }

        return branchListToSort;
    }

    private void moveCameraToPosition(final Marker marker)
    {
        int offsetX = 0;
        // A negative offset of 50dp, for example -150px at 3x density, so the centered pin sits
        // below the middle of the screen, leaving room for the popup above it.
        int offsetY = UnitConverterClass.convertDpToPx(-50, MobileApplicationClass.getInstance().getContext());
        zoomToOffsetCenter(marker, offsetX, offsetY);
    }

    private void goToOffsetCenter(Marker marker, int offsetX, int offsetY)
    {
        if (marker == null)
        {
            return;
        }

        // The pin's screen point is shifted by the offsets and turned back into a position on the
        // map. With offsetY -150px, a pin at y=1000 gives a center at y=850, so the pin ends up
        // 150px below the screen center.
        Point markerPoint = map.getProjection().toScreenLocation(marker.getPosition());
        Point offsets = new Point(offsetX, offsetY);
        Point finalPoint = new Point(markerPoint.x - offsets.x, markerPoint.y + offsets.y);
        LatLng center = map.getProjection().fromScreenLocation(finalPoint);
        // The callbacks do nothing; the popup is scheduled below, without waiting for the
        // animation to finish.
        map.animateCamera(CameraUpdateFactory.newLatLng(center), new GoogleMap.CancelableCallback()
        {
            @Override
            public void onFinish()
            {
            }

            @Override
            public void onCancel()
            {
            }
        });
        if (showPopup)
        {
            // showPopup clears the flag, so the check in focusCameraOnBranch does not open a
            // second popup.
            showPopup(marker);
        }
    }

    private void zoomToOffsetCenter(Marker marker, int offsetX, int offsetY)
    {
        if (marker == null || map == null)
        {
            return;
        }

        // A cluster only zooms in one level. A single pin first jumps to zoom 15, so that
        // goToOffsetCenter computes the offset from the projection at that zoom.
        if (marker.isCluster())
        {
            map.moveCamera(CameraUpdateFactory.zoomIn());
        }
        else
        {
            map.moveCamera(CameraUpdateFactory.zoomTo(15));
            goToOffsetCenter(marker, offsetX, offsetY);
        }
    }

    //region map methods

    private void drawMarker(Branch branch)
    {
        try
        {
            Marker marker;

            if (branch.getBranchType().equals(Branch.BranchType.ATM))
            {
                marker = buildBranchMarker(branch, R.drawable.ic_map_atm_pin);
            }
            else
            {
                marker = buildBranchMarker(branch, R.drawable.ic_map_branch_pin);
            }

            // buildBranchMarker returns null when the coordinates do not parse, and that null is
            // stored as a key too.
            markerDetailMap.put(marker, branch);

            // Without location permission, the camera goes to each branch whose name contains
            // "Porto" (case-sensitive); when several match, the last one drawn decides the view.
            if (!hasLocationPermission && branch.getName().contains("Porto"))
            {
                moveCameraToPosition(marker);
            }
        }
        catch (NullPointerException ex)
        {
            LogUtils.e("", ex.getLocalizedMessage());

        }
    }

    private Marker buildBranchMarker(Branch location, int icon)
    {
        String title = location.getName();
        String snippet = location.getAddress().getStreet();

        Marker marker = null;

        try
        {
            // Commas become dots, so "41,1579" parses as 41.1579; text that still does not parse
            // falls into the catch.
            double latitude = Double.parseDouble(location.getCoordinates().getLatitude().replace(',', '.'));
            double longitude = Double.parseDouble(location.getCoordinates().getLongitude().replace(',', '.'));

            // A null map also falls into the catch, so no marker is added and null is returned.
            marker = map.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .title(title)
                    .snippet(snippet)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.getBitmapFromDrawable(MobileApplicationClass.getInstance().getContext(), icon))));
        }
        catch (Exception ex)
        {
            LogUtils.e(TAG, "Invalid Longitude/Latitude");
        }

        return marker;
    }

    /**
     * Setup the clustering and the info window's listeners for the specified map
     */
    private void setClusteringAndInfoWindows(final GoogleMap map)
    {
        LogUtils.d(TAG, "LocationsFragment setClusteringAndInfoWindows");
        // Set up the map clustering options
        map.setClustering(new ClusteringSettings()
                .enabled(enableClustering)
                .clusterOptionsProvider(new MapClusterOptionsProvider(getResources()))
                .addMarkersDynamically(true));

        // Set the info window listener
        map.setOnInfoWindowClickListener(marker ->
        {
            LogUtils.d(TAG, "LocationsFragment onInfoWindowClick  clicked");
            // Tapping a cluster's info window fits the camera to all of its pins, using the
            // cluster padding dimension.
            if (marker.isCluster())
            {
                List<Marker> clusterMarkers = marker.getMarkers();
                LatLngBounds.Builder builder = LatLngBounds.builder();
                for (Marker clusterMarker : clusterMarkers)
                {
                    builder.include(clusterMarker.getPosition());
                }
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), getResources().getDimensionPixelSize(R.dimen.branches_cluster_padding)));
            }
        });

        // Returning true consumes the tap, so the map's default info window and camera move do not
        // happen; focusCameraOnBranch moves the camera instead.
        map.setOnMarkerClickListener(marker ->
        {
            showPopup = true;
            focusCameraOnBranch(marker);

            return true;
        });
    }

    private void showPopup(final Marker marker)
    {
        // Inflated without a parent because the view becomes the content of a PopupWindow.
        @SuppressLint("InflateParams") View convertView = inflater.inflate(R.layout.adapter_branches_marker_popup, null);

        final Branch branch = markerDetailMap.get(marker);

        if (branch == null)
        {
            return;
        }

        ((TextView) convertView.findViewById(R.id.branch_marker_popup_name_tv)).setText(Html.fromHtml(branch.getName()));
        ((TextView) convertView.findViewById(R.id.branch_marker_popup_address_tv)).setText(String.format("%s\n%s",
                Html.fromHtml(branch.getAddress().getStreet()), Html.fromHtml(branch.getAddress().getCity())));

        if (branch.getContacts() != null)
        {
            // Each shortcut is shown only when its contact value is non-empty, so a branch without
            // a phone gets no call button.
            if (branch.getContacts().getEmail() != null && !branch.getContacts().getEmail().isEmpty())
            {
                View emailShortcut = convertView.findViewById(R.id.branch_email_shortcut_ll);
                emailShortcut.setVisibility(View.VISIBLE);
                emailShortcut.setOnClickListener(view -> sendEmail(branch));
            }

            if (branch.getContacts().getPhone() != null && !branch.getContacts().getPhone().isEmpty())
            {
                View callShortcut = convertView.findViewById(R.id.branch_call_shortcut_ll);
                callShortcut.setVisibility(View.VISIBLE);
                callShortcut.setOnClickListener(view -> makeCall(branch));
            }
        }

        if (branch.getAddress() != null)
        {

            View directionsShortcut = convertView.findViewById(R.id.branch_directions_shortcut_ll);
            directionsShortcut.setVisibility(View.VISIBLE);
            directionsShortcut.setOnClickListener(view -> getDirections(branch));
        }

        TextView workingPeriodTv = convertView.findViewById(R.id.branch_marker_popup_working_period_tv);
        if (branch.getWorkingPeriod() != null)
        {
            workingPeriodTv.setText(Html.fromHtml(branch.getWorkingPeriod()));
        }

        // The popup takes the intrinsic size of its background shape, and a tap outside it closes
        // it.
        final PopupWindow popup = new PopupWindow(getContext());
        Drawable shape = getResources().getDrawable(R.drawable.shape_popup_branch_marker_background);
        popup.setBackgroundDrawable(shape);
        popup.setOutsideTouchable(true);
        popup.setContentView(convertView);
        popup.setHeight(shape.getIntrinsicHeight());
        popup.setWidth(shape.getIntrinsicWidth());
        // Stored so that onDestroyView can dismiss the popup with the view.
        markerPopup = popup;

        // The 1.5-second delay lets the camera animation settle; the position is read from the
        // projection at that moment. With the pin at x=540 and a popup width of 300px, x is 390,
        // and y is 100dp above the pin.
        handler.postDelayed(() ->
        {
            Point markerPoint = map.getProjection().toScreenLocation(marker.getPosition());
            int x = markerPoint.x - Math.round(getResources().getDimension(R.dimen.branchMarkerPopupWidth) / 2);
            int y = markerPoint.y - UnitConverterClass.convertDpToPx(100, MobileApplicationClass.getInstance().getContext());
            popup.showAtLocation(BranchesFragment.this.getView(), Gravity.NO_GRAVITY, x, y);
        }, 1500);

        // Cleared right away, not after the delay, so any later camera move without a new tap
        // opens no popup.
        showPopup = false;
    }
    //endregion

    private void setupToolbarViewsModes()
    {
        if (getActivity() != null)
        {
            getActivity().findViewById(R.id.toolbar_list_ib)
                    .setOnClickListener(getViewModesListener(R.id.toolbar_list_ib));

            getActivity().findViewById(R.id.toolbar_map_ib)
                    .setOnClickListener(getViewModesListener(R.id.toolbar_map_ib));
        }
    }

    /**
     * Each button hides itself, shows the other and switches to the matching tab.
     */
    private View.OnClickListener getViewModesListener(int id)
    {
        return v ->
        {
            if (id == R.id.toolbar_list_ib)
            {
                if (getActivity() != null)
                {
                    getActivity().findViewById(id).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.toolbar_map_ib).setVisibility(View.VISIBLE);
                    onTabSelected(BRANCHES_LIST_TAG);
                }
            }
            else if (id == R.id.toolbar_map_ib)
            {
                if (getActivity() != null)
                {
                    getActivity().findViewById(id).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.toolbar_list_ib).setVisibility(View.VISIBLE);
                    onTabSelected(MAP_TAG);
                }
            }
        };
    }

    private void formatTabController()
    {
        // Tab order must match MAP_TAG and BRANCHES_LIST_TAG; the map tab starts selected.
        ArrayList<TabFragmentItem> tabs = new ArrayList<>();
        tabs.add(new TabFragmentItem(R.string.branches_map));
        tabs.add(new TabFragmentItem(R.string.branches_branches));
        tabFragment = TabFragmentControllerPhone.newInstance(tabs, this, false, MAP_TAG);

        // The tab controller is placed through the activity's fragment manager, not the child
        // fragment manager.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.branches_tab_fragment_fl, tabFragment)
                .commit();
    }

    private void getDirections(Branch branch)
    {
        if (branch.getAddress() != null)
        {
            // Spaces become '+' in each part. "Rua A 1", "Lisboa", "1000 001" gives "Rua+A+1,
            // Lisboa, 1000+001", sent as a geo query around 0,0 so that the chosen app looks up
            // the address.
            String destination = String.format("%s, %s, %s",
                    branch.getAddress().getStreet().replace(" ", "+"),
                    branch.getAddress().getCity().replace(" ", "+"),
                    branch.getAddress().getZipCode().replace(" ", "+"));

            Intent mapsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + destination));
            startActivity(Intent.createChooser(mapsIntent, "Get directions"));
        }
    }

    private void sendEmail(Branch branch)
    {
        if (branch.getContacts() != null) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("plain/text");
            // EXTRA_EMAIL takes an array of recipients; only the branch's address is filled in.
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{branch.getContacts().getEmail()});
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        }
    }

    private void makeCall(Branch branch)
    {
        if (branch.getContacts() != null)
        {
            // ACTION_CALL dials at once, so it is started only after CALL_PHONE passes the
            // presenter's permission check.
            final Intent intentCall = new Intent(Intent.ACTION_CALL);
            intentCall.setData(Uri.parse("tel:" + branch.getContacts().getPhone()));

            ValidatePermissions.ValidatePermissionsListener callListener = new ValidatePermissions.ValidatePermissionsListener()
            {
                @Override
                public void onPermissionsValid()
                {
                    // Started from the application context rather than the fragment.
                    Context context = MobileApplicationClass.getInstance().getContext();
                    context.startActivity(intentCall);
                }

                @Override
                public void onMandatoryPermissionDenied(String deniedPermission, List<String> permission)
                {
                }

                @Override
                public void userInvalidateMandatoryPermission(String invalidatePermission, List<String> permissions)
                {
                }
            };

            branchesPresenter.getValidatePermissions()
                    .addMandatoryPermissions(Manifest.permission.CALL_PHONE)
                    .setListener(callListener).checkPermissions();
        }
    }

    /**
     * The background step only hands each branch to publishProgress, so every marker is drawn in
     * onProgressUpdate on the main thread, where map calls are allowed.
     */
    public class AddMarkerToMapAsynctask extends AsyncTask<Void, Branch, Boolean>
    {
        /**
         * Read when the task object is created, so currentBranchList must be non-null by then;
         * setUpMap checks this before creating the task.
         */
        private int numLocations = currentBranchList.size();

        @Override
        protected void onPreExecute()
        {
            if (map != null)
            {
                // Clearing first keeps a second pass, such as the one from setUpMap, from doubling
                // the pins.
                map.clear();
            }

            if (markerDetailMap == null)
            {
                markerDetailMap = new HashMap<>();
            }
        }

        @Override
        protected Boolean doInBackground(Void... voids)
        {
            for (int i = 0; i < numLocations; i++)
            {
                publishProgress(currentBranchList.get(i));
            }

            return true;
        }

        @Override
        protected void onProgressUpdate(Branch... branch)
        {
            // One branch per progress call.
            drawMarker(branch[0]);
        }

        @Override
        protected void onPostExecute(Boolean aVoid)
        {
        }
    }
}
