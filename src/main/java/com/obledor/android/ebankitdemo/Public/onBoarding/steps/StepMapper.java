/*
 * Turns a server flow step into an OnBoardingStep by keeping its client id and recording whether
 * its actions include the BACK action's value.
 */
package com.obledor.android.ebankitdemo.Public.onBoarding.steps;

import com.obledor.android.core.model.network.objects.productSubscription.FlowStepInstance;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;

public class StepMapper {
    public OnBoardingStep mapFlowStep(FlowStepInstance step) {
        return new OnBoardingStep(step.getClientId(), step.getActions().contains(ProductSubscriptionActionId.BACK.getValue()));
    }

}
