/*
 * Declares the quick-action callbacks a presenter sends its screen: the full and selected action
 * lists, plus a success flag and error message for list saves and single updates.
 */
package com.obledor.android.core.features.views.quickActions;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.quickActions.QuickAction;

import java.util.ArrayList;

public interface QuickActionsView extends BaseView {

    void onGetAllQuickActions(ArrayList<QuickAction> allQuickActionArrayList);

    void onGetSelectedQuickActions(ArrayList<QuickAction> selectedQuickActionArrayList);

    void onSetQuickActionsListResult(boolean result, String errorMessage);

    void onUpdateQuickActionResult(boolean result, String errorMessage);
}
