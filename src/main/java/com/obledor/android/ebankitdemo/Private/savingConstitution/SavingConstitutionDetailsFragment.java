/*
 * Shows the details of the saving product that the parent SavingConstitutionManagerFragment has
 * selected, and offers one subscribe action. onCreate reads the parent and its selected product,
 * then sets the parent's toolbar (back goes to the previous page, no menu items, a fixed title)
 * and places a one-button tab view in the bottom frame. onCreateView fills in the name, the HTML
 * description and the image. The subscribe button does not navigate by itself: it sends a local
 * broadcast that SavingConstitutionListFragment listens for, and that fragment moves the flow on.
 * onCreateView and formatToolbarIcons use the parent and the product without null checks, so the
 * fragment must be a child of a manager that already holds a selection.
 */
package com.obledor.android.ebankitdemo.Private.savingConstitution;

import android.content.Intent;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabView;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabsButtonClickInterface;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabsIconButtonObject;
import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obledor.android.core.model.network.objects.savingProducts.SavingProduct;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideData;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

import java.util.ArrayList;
import java.util.List;

public class SavingConstitutionDetailsFragment extends BaseFragment {

    private SavingConstitutionManagerFragment savingConstitutionManagerFragment;
    private SavingProduct savingProductSelected;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so the parent reference and the
        // selected product stay in their fields.
        setRetainInstance(true);
        savingConstitutionManagerFragment = (SavingConstitutionManagerFragment) getParentFragment();
        if (savingConstitutionManagerFragment != null) {
            // The product is read once, here, so later changes to the parent's selection do not
            // show on this instance.
            savingProductSelected = savingConstitutionManagerFragment.getSelectedSavingProduct();
        }

        formatToolbarIcons();
        formatBottomMenu();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_create_new_saving_details_container, container, false);

        TextView productNameTv = rootView.findViewById(R.id.saving_product_name_tv);
        TextView productDescriptionTv = rootView.findViewById(R.id.saving_product_description_tv);

        productNameTv.setText(savingProductSelected.getProductTitle());

        // The description is optional HTML; when it is empty, the text view keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(savingProductSelected.getProductDetails())) {
            Spanned productDescriptionSpanned = Html.fromHtml(savingProductSelected.getProductDetails());
            productDescriptionTv.setText(productDescriptionSpanned);
        }

        // With no image URL the image view is left as inflated; otherwise the helper loads the
        // URL, given ic_loan_default_img for both of its fallback drawables.
        if (savingProductSelected.getImage() != null) {
            ImageView productImageIv = rootView.findViewById(R.id.saving_product_image_iv);
            EbkGlideData glideData = new EbkGlideData(savingProductSelected.getImage(), productImageIv, R.drawable.ic_loan_default_img, R.drawable.ic_loan_default_img);
            EbkGlideHelper.loadImageFromUrl(glideData);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar belongs to the parent and other pages change it, so it is set again each
        // time this page comes back into view.
        formatToolbarIcons();
    }

    @Override
    public void formatToolbarIcons() {
        // The navigation icon is replaced so that back steps through the parent's pages instead of
        // using the default navigation.
        savingConstitutionManagerFragment.setCustomBaseNavigationIconClickListener(new SafeClickListener(view -> savingConstitutionManagerFragment.previousPage()));

        // An empty menu-id list is set so this page shows no toolbar actions; the parent then
        // redraws its existing toolbar with it.
        List<Integer> listMenuIds = new ArrayList<>();
        savingConstitutionManagerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(listMenuIds);
        savingConstitutionManagerFragment.getApplicationPage().getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.savings_constitution_product_title));

        savingConstitutionManagerFragment.updateToolbarMenuForExistingFragment();
    }

    private void formatBottomMenu() {

        ArrayList<SelectionTabsIconButtonObject> tabsIconButtonObjects = new ArrayList<>();

        // The single tab's click runs goToCreateNewSavingStep1.
        SelectionTabsButtonClickInterface stbci = () -> goToCreateNewSavingStep1();

        SelectionTabsIconButtonObject stbo = new SelectionTabsIconButtonObject(getResources().getString(R.string.savings_constitution_subscribe), stbci, R.drawable.bb_add);

        tabsIconButtonObjects.add(stbo);

        SelectionTabView selectionTabsFragment = SelectionTabView.newInstance(tabsIconButtonObjects);

        getChildFragmentManager().beginTransaction()
                .replace(R.id.bottom_menu_subscribe_fl, selectionTabsFragment)
                .commit();
    }

    private void goToCreateNewSavingStep1() {
        if (getActivity() != null) {
            // The intent carries no product; the list fragment's receiver takes the selection from
            // its own adapter. Nothing is sent once the fragment is detached.
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent(SavingConstitutionListFragment.OPEN_SUBSCRIBE_INTENT_FILTER));
        }
    }
}
