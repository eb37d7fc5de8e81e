/*
 * Builds an AccountOpeningStep from a server FlowStepInstance.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening.steps;

import com.obledor.android.core.model.network.objects.productSubscription.FlowStepInstance;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;

public class StepMapper {
	/**
	 * Back is allowed exactly when the step's action list contains the value of the BACK action.
	 */
	public AccountOpeningStep mapFlowStep(FlowStepInstance stepInstance) {
		return new AccountOpeningStep(
				stepInstance.getClientId(),
				stepInstance.getActions().contains(ProductSubscriptionActionId.BACK.getValue()));
	}
}
