/*
 * Lets the user choose which quick actions are enabled, with a list of all actions under section
 * headers and a strip of tiles for the selected ones. Once the view exists it asks the
 * Moxy-injected presenter for the actions, and the presenter answers through onGetAllQuickActions
 * and onGetSelectedQuickActions. A row tap stores the row's position and requested state in
 * fields, then either shows a limit warning or asks the presenter to update that action.
 * onUpdateQuickActionResult reads those same fields back, so each result is applied to whichever
 * row was tapped last. The selection is held twice: as an ordered list that draws the strip and as
 * a map keyed by adapter position.
 */
package com.obledor.android.ebankitdemo.Private.quickActions;

import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecorationCustomDrawable;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.quickActions.QuickActionsPresenter;
import com.obledor.android.core.features.views.quickActions.QuickActionsView;
import com.obledor.android.core.model.network.objects.quickActions.QuickAction;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.Private.navigationDrawer.NavigationDrawerObject;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.quickActions.QuickActionHeaderAdapter;
import com.obledor.android.ebankitdemo.adapters.quickActions.QuickActionListAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.utils.QuickActionsHelper;
import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import moxy.presenter.InjectPresenter;

public class QuickActionsFragment extends BaseFragment implements QuickActionsView,
        QuickActionListAdapter.OnItemClickListener {

    public static final String TAG = QuickActionsFragment.class.getSimpleName();

    private static final Integer COMPONENT_TAG = QuickActionsFragment.class.hashCode();

    /**
     * Filled by Moxy through QuickActionsFragment$$PresentersBinder before onViewCreated uses it.
     */
    @InjectPresenter
    QuickActionsPresenter quickActionsPresenter;

    private SuperRelativeLayout rootView;

    private LinearLayout quickActionsEnabledLL;
    private SuperRecyclerView quickActionsListSRV;
    private QuickActionListAdapter quickActionListAdapter;

    /**
     * True until an update succeeds, so the next onGetAllQuickActions builds the adapter again
     * only while no change has been confirmed.
     */
    private boolean getAllQuickActions = true;

    /**
     * Its order sets the tile order in the strip, and it is replaced wholesale by
     * onGetSelectedQuickActions.
     */
    private ArrayList<QuickAction> listSelectedQuickActions = new ArrayList<>();
    /**
     * Only successful updates fill this map, so selections loaded through
     * onGetSelectedQuickActions have no entry here.
     */
    private HashMap<Integer, QuickAction> mapSelectedQuickActions = new HashMap<>();

    /**
     * Carries the tapped row from onItemClick to onUpdateQuickActionResult; a tile tap in the
     * strip can also overwrite it.
     */
    private int position;
    /**
     * The state the tap asked for; it is written to the row only after the presenter reports
     * success.
     */
    private boolean isChecked;

    /**
     * Only this limit is checked; it is compared with the size of listSelectedQuickActions.
     */
    private int quickActionsLimitPhone = 4;
    private int quickActionsLimitTablet = 4;

    public static QuickActionsFragment newInstance() {
        return new QuickActionsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatToolbarIcons();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_quick_actions, container, false);
        // Resetting the flag here means a recreated view always gets a fresh adapter on the next
        // onGetAllQuickActions.
        getAllQuickActions = true;

        quickActionsEnabledLL = rootView.findViewById(R.id.quick_actions_enabled_ll);
        quickActionsListSRV = rootView.findViewById(R.id.quick_actions_list_srv);

        // The layout manager is set before any adapter exists, because the adapter only arrives
        // with the presenter's first result.
        quickActionsListSRV.setLayoutManager(new LinearLayoutManager(getActivity()));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes this fragment's id and the default list from QuickActionsHelper; the answers come
        // back through the view callbacks below.
        quickActionsPresenter.getQuickActions(this.getId(), QuickActionsHelper.getDefaultListQuickActions(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.main_menu_settings_quick_actions));
    }

    private ArrayList<QuickAction> generateQuickActionsList() {
        return new ArrayList<>();
    }

    @Override
    public void onGetAllQuickActions(ArrayList<QuickAction> listAllQuickActions) {
        // Only the first result for each created view builds the adapter and decorations; after a successful update this
        // flag is cleared so later results do not stack a second set of item decorations on the
        // list.
        if (getAllQuickActions) {
            // The fragment is the adapter's click listener, which routes row taps to onItemClick.
            quickActionListAdapter = new QuickActionListAdapter(getContext(), listAllQuickActions, QuickActionsFragment.this);
            quickActionListAdapter.setHasStableIds(true);

            // The headers come from the same list as the rows and are drawn without pinning, since
            // setSticky(false) is used.
            final StickyHeadersItemDecoration headersDecor =
                    new StickyHeadersBuilder()
                            .setAdapter(quickActionListAdapter)
                            .setRecyclerView(quickActionsListSRV.getRecyclerView())
                            .setStickyHeadersAdapter(new QuickActionHeaderAdapter(getActivity(), listAllQuickActions))
                            .setSticky(false)
                            .build();

            // The divider needs an activity context, so a detached fragment gets only the header
            // decoration.
            if (getActivity() != null) {
                final RecyclerView.ItemDecoration itemDecoration = new SimpleDividerItemDecorationCustomDrawable(
                        getActivity(), R.drawable.shape_generic_list_divider_margin);
                quickActionsListSRV.addItemDecoration(itemDecoration);
            }
            quickActionsListSRV.addItemDecoration(headersDecor);

            quickActionsListSRV.setAdapter(quickActionListAdapter);
        }
    }

    @Override
    public void onItemClick(int position, Boolean quickActionState) {
        // The tapped object is taken from the adapter's own list, which is also what
        // onUpdateQuickActionResult changes later.
        QuickAction quickActionObject = quickActionListAdapter.getQuickActionsList().get(position);

        this.position = position;
        isChecked = quickActionState;

        // The check uses the row's current state, not the requested one, so turning a row off is
        // never refused. Example: with 4 selected, tapping a row whose state is false shows the
        // warning, while tapping a row whose state is true sends an update.
        if (quickActionObject.getQuickActionState() == false && listSelectedQuickActions.size() >= quickActionsLimitPhone) {
            showDialogTopWarningMessage("You can display up to 4 quick actions for quick access.");
            // No update result will arrive for a refused tap, so changeClickStatus(true) is called
            // here instead.
            quickActionListAdapter.changeClickStatus(true);
        } else {
            quickActionsPresenter.updateQuickAction(quickActionObject);
        }
    }

    @Override
    public void onUpdateQuickActionResult(boolean success, String message) {
        // Called before the success check, so it runs for both outcomes.
        quickActionListAdapter.changeClickStatus(true);
        if(success) {
            quickActionListAdapter.getQuickActionsList().get(position).setQuickActionState(isChecked);
            quickActionListAdapter.notifyDataSetChanged();

            // A success adds the row to the selection when it was turned on and removes it when
            // it was turned off.
            // The map is keyed by adapter position.
            if (isChecked) {
                // The same object goes into the list and the map, which lets the later remove find
                // it in the list.
                listSelectedQuickActions.add(quickActionListAdapter.getQuickActionsList().get(position));
                mapSelectedQuickActions.put(position, quickActionListAdapter.getQuickActionsList().get(position));
            } else {
                listSelectedQuickActions.remove(quickActionListAdapter.getQuickActionsList().get(position));
                mapSelectedQuickActions.remove(position);
            }
            updateSelectedQuickActionsView();

            getAllQuickActions = false;
        } else {
            // On failure the row is dropped from the selection only if its position is in the map,
            // and it is given back its previous state before the strip is redrawn.
            if (mapSelectedQuickActions.containsKey(position)) {
                mapSelectedQuickActions.remove(position);
                listSelectedQuickActions.remove(quickActionListAdapter.getQuickActionsList().get(position));
                quickActionListAdapter.getQuickActionsList().get(position).setQuickActionState(!isChecked);
                quickActionListAdapter.notifyDataSetChanged();

                updateSelectedQuickActionsView();
            }
            // The same warning is logged for every failure, whatever the message says.
            LogUtils.w(TAG, "onUpdateQuickActionResult: MAX NUMBER REACHED");
        }
    }

    @Override
    public void onSetQuickActionsListResult(boolean success, String message) {

    }

    /**
     * A copy of the list passed in (the presenter's own, which it changes itself) is stored as
     * the fragment's selection and the strip is redrawn from it.
     */
    @Override
    public void onGetSelectedQuickActions(ArrayList<QuickAction> listSelectedQuickActions) {
        this.listSelectedQuickActions = listSelectedQuickActions == null ? new ArrayList<>() : new ArrayList<>(listSelectedQuickActions);
        updateSelectedQuickActionsView();
    }

    private void updateSelectedQuickActionsView() {
        // The strip is rebuilt from scratch on every call, so tiles never pile up across redraws.
        quickActionsEnabledLL.removeAllViews();

        if (listSelectedQuickActions == null || listSelectedQuickActions.isEmpty()) {
            // When nothing is selected, one placeholder view takes the place of all tiles.
            LinearLayout quickActionEmpty = (LinearLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.adapter_quick_actions_empty,
                            quickActionsEnabledLL, false);

            quickActionsEnabledLL.addView(quickActionEmpty);
        } else {
            // The weight sum matches the tile count; for example, three selected actions give a
            // sum of 3.
            quickActionsEnabledLL.setWeightSum(listSelectedQuickActions.size());

            for (int i = 0; i < listSelectedQuickActions.size(); i++) {

                QuickAction auxQuickAction = listSelectedQuickActions.get(i);
                LinearLayout quickActionEnabled = (LinearLayout) LayoutInflater.from(getContext())
                        .inflate(R.layout.adapter_quick_actions_enabled,
                                quickActionsEnabledLL, false);

                TextView quickActionImageTV = quickActionEnabled.findViewById(R.id.quick_action_name_tv);
                CircleImageView quickActionImageIV = quickActionEnabled.findViewById(R.id.quick_action_image_iv);

                quickActionImageTV.setText(auxQuickAction.getQuickActionName());

                // This cast assumes each quick action wraps a NavigationDrawerObject, whose
                // getIcon supplies the drawable resource.
                NavigationDrawerObject navigationDrawerObject = (NavigationDrawerObject) auxQuickAction.getQuickActionObject();
                Drawable quickActionDrawable = ResourcesCompat.getDrawable(getContext().getResources(),
                        navigationDrawerObject.getIcon(), null);

                quickActionImageIV.setBackgroundResource(R.drawable.shape_circle_layout_messages);
                quickActionImageIV.setImageDrawable(quickActionDrawable);

                quickActionEnabled.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped tile is matched back to a position by name; the position is
                        // kept when no entry matches, and with duplicate names the last match in
                        // map order wins.
                        int matchedPosition = -1;
                        for (Integer aux : mapSelectedQuickActions.keySet()) {
                            QuickAction selectedQuickAction = mapSelectedQuickActions.get(aux);
                            if (selectedQuickAction.getQuickActionName().equals(auxQuickAction.getQuickActionName())) {
                                matchedPosition = aux;
                                isChecked = !selectedQuickAction.getQuickActionState();
                            }
                        }
                        if (matchedPosition != -1) {
                            position = matchedPosition;
                        }
                        // A tile tap only updates position and isChecked and redraws the strip; it
                        // sends nothing to the presenter.
                        updateSelectedQuickActionsView();
                    }
                });

                quickActionsEnabledLL.addView(quickActionEnabled);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
