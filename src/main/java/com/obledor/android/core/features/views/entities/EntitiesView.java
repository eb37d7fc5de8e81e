/*
 * Contract for a screen that receives the result of loading entities, either the output or a
 * message with its error object, alongside the inherited loading calls.
 */
package com.obledor.android.core.features.views.entities;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.entities.EntitiesOutput;

public interface EntitiesView extends BaseView {
    void onGetEntitiesFailed(String message, ErrorObj errorObj);

    void onGetEntitiesSuccess(EntitiesOutput entitiesOutput);
}
