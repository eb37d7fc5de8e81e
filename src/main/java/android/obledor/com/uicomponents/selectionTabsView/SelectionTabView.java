/*
 * Builds a row of equally weighted buttons inside the selection_tabs_ll LinearLayout, one for each
 * non-null SelectionTabsIconButtonObject passed in the argument bundle. onAttach stores the
 * context that SelectionTabsUtils uses to style each button. onCreateView applies the optional
 * background color, reads the list back out of the arguments and adds the buttons. Each button's
 * click goes to the click interface held by its own button object, and IconPositions maps stored
 * integer ids to icon placements.
 */
package android.obledor.com.uicomponents.selectionTabsView;

import android.content.Context;
import android.obledor.com.uicomponents.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that shows a row of selection tab buttons.
 *
 * Call {@link #newInstance(ArrayList)} in order to set a list of {@link SelectionTabsIconButtonObject}
 */
public class SelectionTabView extends Fragment implements Serializable {
    public static final String SELECTION_TAB_LIST_BUTTONS_TAG = "SelectionTabListButtonsTag";
    public static final String TAG = "SelectionTabView";

    private Context context;
    /**
     * Public so a caller can swap the layout before the view is created; the replacement must
     * still contain a LinearLayout with the id selection_tabs_ll.
     */
    public int mSelectionTabsLayout = R.layout.fragment_selection_tabs_view;
    public ArrayList<SelectionTabsIconButtonObject> mButtonsList = new ArrayList<>();
    /**
     * Holds a color resource id rather than a color value; null leaves the layout's own
     * background.
     */
    public Integer mBackgroundColor;
    private LinearLayout linearLayout;

    public SelectionTabView() {

    }

    public static SelectionTabView newInstance(ArrayList<SelectionTabsIconButtonObject> buttonsList) {
        SelectionTabView fragment = new SelectionTabView();

        Bundle args = new Bundle();
        // Storing the list as a Serializable argument lets the platform restore it when the
        // fragment is recreated.
        args.putSerializable(SELECTION_TAB_LIST_BUTTONS_TAG, buttonsList);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(mSelectionTabsLayout, container,false);

        linearLayout = (LinearLayout)view.findViewById(R.id.selection_tabs_ll);

        //Set the background color changes
        if (mBackgroundColor != null){
            // The color resource is resolved with a null theme.
            linearLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), mBackgroundColor, null));
        }

        //Get elements from SelectionTabListButtonsTag
        if (getArguments() != null) {
            // When arguments exist, they replace any list assigned to mButtonsList directly; a
            // bundle without the key leaves it null, and then no buttons are added.
            mButtonsList = (ArrayList<SelectionTabsIconButtonObject>) getArguments().getSerializable(SELECTION_TAB_LIST_BUTTONS_TAG);
        }

        setUISettings();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    private void setUISettings() {
        //Adds one button per non-null entry of the buttons list
        if (mButtonsList != null && !mButtonsList.isEmpty()) {
            for(final SelectionTabsIconButtonObject button : mButtonsList){
                if (button != null){
                    // Inflating with a null parent drops the template root's layout parameters,
                    // which is why new ones are set below.
                    Button selectionsTabBottomButton = (Button)getLayoutInflater().inflate(R.layout.template_selection_tabs_bottom_button, null);

                    // Every button gets the same weight of 1.0, so each takes an equal share of
                    // the layout's space.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

                    selectionsTabBottomButton.setLayoutParams(layoutParams);

                    //Sets ui button settings like color, text, icon, etc
                    SelectionTabsUtils.setButtonUISettings(button, selectionsTabBottomButton, context);

                    //Sets interface on click for each button
                    selectionsTabBottomButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            button.getSelectionTabsButtonClickInterface().buttonClicked();
                        }
                    });

                    linearLayout.addView(selectionsTabBottomButton);
                }
            }
        }
    }

    /**
     * Collects views depth-first into the given list: each child is added before its own
     * descendants, and the starting view is added last. A nested ViewGroup therefore appears once
     * before its children and once after them.
     */
    private List<View> getAllViews(List<View> views, View view) {
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup)view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                views.add(child);

                if (child instanceof ViewGroup) {
                    getAllViews(views, child);

                }
            }
        }

        views.add(view);
        return views;
    }

    public enum IconPositions {
        ICON_POSITION_TOP(0), ICON_POSITION_BOTTOM(1), ICON_POSITION_LEFT(2), ICON_POSITION_RIGHT(3);
        private int mValue;

        private IconPositions(int value) {
            mValue = value;
        }

        /**
         * Returns the constant whose id matches, so 2 gives ICON_POSITION_LEFT; any unknown id
         * falls back to ICON_POSITION_TOP.
         */
        public static IconPositions fromId(int id) {
            for (IconPositions type : values()) {
                if (type.id() == id) {
                    return type;
                }
            }
            return ICON_POSITION_TOP;
        }

        public int id() {
            return mValue;
        }
    }
}
