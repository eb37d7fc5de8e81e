/*
 * Builds the Move Money screen as a tabbed ViewPager2. getTabs turns the menu entries MenuUtils
 * returns for the MOVE_MONEY page tag into tab descriptors. onCreateView then hands those tabs,
 * the pager and the host activity's tab layout to EbkViewPagerSetup.
 */
package com.obledor.android.ebankitdemo.Private.moveMoney;

import android.obledor.com.uicomponents.viewpager2.EbkViewPagerSetup;
import android.obledor.com.uicomponents.viewpager2.TabSetupInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.obledor.android.core.model.network.objects.generic.MobileMenu;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.MenuUtils;

import java.util.ArrayList;
import java.util.List;

public class MoveMoneyFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_move_money, container, false);

        // The host must be a BaseActivity, because its tab layout is fetched through a cast; any
        // other host throws ClassCastException.
        EbkViewPagerSetup.setupGenericViewPager(this, getTabs(), (ViewPager2) root.findViewById(R.id.moveMoneyViewPager), ((BaseActivity) getActivity()).getTabLayout());

        return root;
    }

    private List<TabSetupInfo> getTabs() {
        List<MobileMenu> mobileMenuList;
        mobileMenuList = MenuUtils.getMobileMenuListWithAccessForApplicationPageTag(ApplicationPageTag.MOVE_MONEY_PAGE_TAG, getApplicationPageManager(), true);

        List<TabSetupInfo> tabs = new ArrayList<>();
        // Tabs follow menu order, with each entry's URL mapped to a page tag. Only PAY and
        // TRANSFERS yield a tab, and other tags are skipped. If the menu URLs resolve to TRANSFERS
        // then PAY, the tabs are Transfer then Pay; a menu with neither gives an empty list.
        for (MobileMenu mobileMenu : mobileMenuList) {
            switch (ApplicationPageTag.fromString(mobileMenu.getUrl())) {
                case PAY_PAGE_TAG:
                    tabs.add(new TabSetupInfo(R.string.moveMoney_tabPay, new PayFragment()));
                    break;
                case TRANSFERS_PAGE_TAG:
                    tabs.add(new TabSetupInfo(R.string.moveMoney_tabTransfer, new TransferFragment()));
                    break;
            }
        }
        return tabs;
    }
}
