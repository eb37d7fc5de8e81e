/*
 * Shows payment entities as a horizontally scrolling row of tappable tiles, one per entity, and
 * reports the chosen one to an OnEntitySelectedListener. The list comes either from the presenter,
 * which calls back onGetPaymentEntitiesSuccess or onGetPaymentEntitiesFailed, or from
 * setEntitiesList. Either path ends in generateEntitySelector, which inflates tiles into the
 * layout built by onCreateView. Tile i in viewsArrayList is built from entry i of entitiesList in
 * the same loop, which is what lets selectEntity map a code to a tile. selectView gives one tile a
 * bold label and a thick border after unselectViews resets every tile.
 */
package com.obledor.android.ebankitdemo.Private.payments.utilityPayments;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.obledor.android.core.features.presenters.payments.PaymentsEntitiesPresenter;
import com.obledor.android.core.features.views.payments.PaymentsEntitiesView;
import com.obledor.android.core.model.input.payments.PaymentEntitiesInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideData;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

public class EntitySelectorController extends BaseFragment implements PaymentsEntitiesView {

    private static final String TAG = "EntitySelectorController";

    /**
     * Class.hashCode gives the same value for every instance within one process run, so all
     * selectors send the same component tag with their entity requests.
     */
    private static final Integer COMPONENT_TAG = EntitySelectorController.class.hashCode();

    @InjectPresenter
    PaymentsEntitiesPresenter paymentsEntitiesPresenter;

    /**
     * True only when the arguments ask to wait for setEntitiesList; in that case onCreateView
     * never starts a request itself.
     */
    private boolean waitForList = false;

    private HorizontalScrollView entitySelectorControllerHorizontalSv;
    private SuperRelativeLayout fragmentView;

    /**
     * Tiles in the order of entitiesList. The field is replaced by a new list in onCreate and on
     * each generateEntitySelector call, so a list obtained earlier through getViews no longer
     * matches the row after a rebuild.
     */
    private ArrayList<View> viewsArrayList = new ArrayList<>();

    /**
     * The listener given to this controller's newInstance; each controller keeps its own.
     */
    private OnEntitySelectedListener onEntitySelectedListener;

    private static final String SERVICE_TYPE_TAG = "serviceType";
    private static final String HAS_OTHERS_ENTITY_TAG = "hasOthersEntity";
    private static final String ENTITIES_LIST_TAG = "entities_list";
    private static final String WAIT_FOR_LIST_TAG = "waitForList";

    /**
     * Source list for the tiles. It is null until it is fetched, set or read from the arguments,
     * and it may gain an extra first entry with code -1.
     */
    private ArrayList<Entity> entitiesList;
    private boolean hasOthersEntity;
    private Integer serviceType;

    public interface OnEntitySelectedListener {
        void onEntitySelected(Entity entity);

        void onEntityReady();
    }

    /**
     * Builds a controller with no arguments and no listener; onCreate then leaves serviceType null
     * and both flags false, so onCreateView requests entities with a null service type.
     */
    public static EntitySelectorController newInstance() {
        return new EntitySelectorController();
    }

    /**
     * Fetching variant: waitForList is absent from the arguments, so it reads back false and
     * onCreateView requests entities for serviceType. The listener lives in a field rather than in
     * the Bundle, so only this instance carries it. putInt unboxes serviceType, so a null
     * serviceType throws here.
     */
    public static EntitySelectorController newInstance(Integer serviceType, boolean hasOthersEntity, OnEntitySelectedListener listener) {
        EntitySelectorController entitySelectorController = newInstance();

        Bundle bundle = new Bundle();
        bundle.putInt(SERVICE_TYPE_TAG, serviceType);
        bundle.putBoolean(HAS_OTHERS_ENTITY_TAG, hasOthersEntity);
        entitySelectorController.onEntitySelectedListener = listener;
        entitySelectorController.setArguments(bundle);

        return entitySelectorController;
    }

    /**
     * Waiting variant: no service type is stored, so onCreate reads serviceType as 0, and tiles
     * appear only after setEntitiesList supplies a list.
     */
    public static EntitySelectorController newInstance(boolean hasOthersEntity, OnEntitySelectedListener listener) {
        EntitySelectorController entitySelectorController = newInstance();

        Bundle bundle = new Bundle();
        bundle.putBoolean(HAS_OTHERS_ENTITY_TAG, hasOthersEntity);
        bundle.putBoolean(WAIT_FOR_LIST_TAG, true);
        entitySelectorController.onEntitySelectedListener = listener;
        entitySelectorController.setArguments(bundle);

        return entitySelectorController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle defaults apply to missing keys: getInt yields 0 and getBoolean yields false,
            // so serviceType is never null once arguments exist.
            serviceType = getArguments().getInt(SERVICE_TYPE_TAG);
            hasOthersEntity = getArguments().getBoolean(HAS_OTHERS_ENTITY_TAG);
            waitForList = getArguments().getBoolean(WAIT_FOR_LIST_TAG);
            // The cast expects an ArrayList under this key. A missing key gives null, which
            // onCreateView treats as no list yet.
            entitiesList = (ArrayList<Entity>) getArguments().getSerializable(ENTITIES_LIST_TAG);
        }
        viewsArrayList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_entity_selector_controller, container, false);
        // The layout's loading view is hidden at once; the presenter's showLoading and hideLoading
        // callbacks below do nothing here.
        fragmentView.hideLoadingView();
        entitySelectorControllerHorizontalSv = fragmentView.findViewById(R.id.entity_selector_controller_horizontal_sv);

        // Either fetch the list or render the one already held. With waitForList set, only a list
        // handed in by setEntitiesList is rendered.
        if (!waitForList) {
            if (entitiesList == null) {
                PaymentEntitiesInput input = new PaymentEntitiesInput(COMPONENT_TAG, null, serviceType);
                paymentsEntitiesPresenter.getPaymentEntities(input);
            } else {
                generateEntitySelector();
            }
        } else if (entitiesList != null) {
            generateEntitySelector();
        }


        return fragmentView;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onGetPaymentEntitiesSuccess(ResponsePaymentEntities result) {
        // Any null along the chain (the response, its result body or the entity list) shows the
        // retry alert instead of tiles.
        if (result != null && result.getResult() != null && result.getResult().getEntities() != null) {
            // The cast requires the response's list to be an ArrayList.
            entitiesList = (ArrayList<Entity>) result.getResult().getEntities();
            generateEntitySelector();
        } else {
            showErrorView();
        }
    }

    @Override
    public void onGetPaymentEntitiesFailed(String message, ErrorObj error) {
        showErrorView();
    }

    /**
     * Clearing every tile first keeps at most one tile selected; the chosen tile then gets border
     * width 5 and the bold font. This changes styling only and does not notify the listener.
     */
    public void selectView(View view) {
        unselectViews();
        view.setSelected(true);
        CircleImageView entityImageView = view.findViewById(R.id.entity_iv);
        entityImageView.setBorderWidth(5);
        Typeface boldTypeFace = Typeface.create(ResourcesCompat.getFont(MobileApplicationClass.getInstance().getContext(), R.font.open_sans_bold), Typeface.NORMAL);
        TextView textView = view.findViewById(R.id.entity_tv);
        textView.setTypeface(boldTypeFace);
    }

    public void unselectViews() {
        // Each tile reverts to border width 1 and the light font, and the font is loaded again on
        // every pass.
        for (int i = 0; i < viewsArrayList.size(); ++i) {
            View view = viewsArrayList.get(i);
            view.setSelected(false);
            CircleImageView entityImageView = view.findViewById(R.id.entity_iv);
            entityImageView.setBorderWidth(1);
            Typeface lightTypeFace = Typeface.create(ResourcesCompat.getFont(MobileApplicationClass.getInstance().getContext(), R.font.open_sans_light), Typeface.NORMAL);
            TextView textView = view.findViewById(R.id.entity_tv);
            textView.setTypeface(lightTypeFace);
        }
    }

    public ArrayList<View> getViews() {
        return viewsArrayList;
    }

    /**
     * Finds the first entity whose code equals entityCode, selects the tile at the same index,
     * scrolls the row to that tile's left edge and notifies the listener. For a list [Others(-1),
     * A(5)], selectEntity(5) matches index 1 and styles viewsArrayList.get(1). No match, or no
     * list yet, leaves everything unchanged.
     */
    public void selectEntity(Integer entityCode) {
        if (entitiesList != null) {
            for (int i = 0; i < entitiesList.size(); ++i) {
                if (entitiesList.get(i).getCode().equals(entityCode)) {
                    selectView(viewsArrayList.get(i));
                    // getLeft is 0 until the row has been laid out, so a call made while the tiles
                    // are still being built scrolls to the start.
                    entitySelectorControllerHorizontalSv.smoothScrollTo(viewsArrayList.get(i).getLeft(), 0);
                    // Unlike a tap, this calls the listener without a null check.
                    onEntitySelectedListener.onEntitySelected(entitiesList.get(i));
                    break;
                }
            }
        }
    }

    /**
     * Builds tiles straight away once the view from onCreateView exists; before that the list is
     * held and onCreateView builds them. The list is kept by reference and changed in place when
     * hasOthersEntity is set.
     */
    public void setEntitiesList(ArrayList<Entity> entitiesList) {
        this.entitiesList = entitiesList;
        if (fragmentView != null) {
            generateEntitySelector();
        }
    }

    private void generateEntitySelector() {
        viewsArrayList = new ArrayList<>();
        // Example with hasOthersEntity set: [A(5), B(7)] becomes [Others(-1), A, B], and an empty
        // list becomes [Others(-1)].
        if (hasOthersEntity && (entitiesList.isEmpty() || !Integer.valueOf(-1).equals(entitiesList.get(0).getCode()))) {
            // The "others" entry with code -1 is put at index 0 of the caller's list, unless it is
            // already there from an earlier call on the same list.
            entitiesList.add(0, new Entity(-1, getString(R.string.payments_services_others), "", null, null, null, null, null, null, null));
        }

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        LinearLayout entitySelectorControllerLl = fragmentView.findViewById(R.id.entity_selector_controller_ll);
        for (int i = 0; i < entitiesList.size(); i++) {
            View tabElement = inflater.inflate(R.layout.include_entity_element, entitySelectorControllerLl, false);
            // A tile's view id equals its index, from 0 to size minus 1.
            tabElement.setId(i);
            // The index is copied into a final local so the click listener keeps the position of
            // its own tile.
            final int finalI = i;
            tabElement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener a tap does nothing, not even the selection styling; with
                    // one, the listener is told first and the tile is styled after.
                    if (onEntitySelectedListener != null) {
                        onEntitySelectedListener.onEntitySelected(entitiesList.get(finalI));
                        selectView(tabElement);
                    }
                }
            });
            viewsArrayList.add(tabElement);

            TextView textView = tabElement.findViewById(R.id.entity_tv);
            textView.setText(entitiesList.get(i).getName());

            CircleImageView entityImageView = tabElement.findViewById(R.id.entity_iv);
            // The entity's image URL is loaded into the round image view, with ic_tr_other passed
            // for both drawable arguments.
            EbkGlideHelper.loadImageFromUrl(new EbkGlideData(entitiesList.get(i).getImageUrl(), entityImageView, R.drawable.ic_tr_other, R.drawable.ic_tr_other));

            entitySelectorControllerLl.addView(tabElement);
        }

        // The listener removes itself on the first global layout, so it fires once and does no
        // other work.
        entitySelectorControllerHorizontalSv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                entitySelectorControllerHorizontalSv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Because the code -1 entry sits at index 0, this selects the first tile after each build
        // and reports it to the listener.
        if (hasOthersEntity) {
            selectEntity(-1);
        }
    }

    private void showErrorView() {
        // Retry repeats the request onCreateView makes, with the same component tag and
        // serviceType; the second button goes to the dashboard page.
        EbkAlertButtonClickInterface retryButtonClicked = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                PaymentEntitiesInput input = new PaymentEntitiesInput(COMPONENT_TAG, null, serviceType);
                paymentsEntitiesPresenter.getPaymentEntities(input);
            }
        };

        EbkAlertButtonClickInterface mainScreenButtonClicked = () -> goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);

        showAlertWithTwoButtons(null, getResources().getString(R.string.error_generic_server_error_message), new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryButtonClicked),
                new EbkAlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), mainScreenButtonClicked), EbkAlertView.AlertType.ERROR.id(), true);
    }
}
