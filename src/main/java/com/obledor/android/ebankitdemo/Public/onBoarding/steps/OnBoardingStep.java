/*
 * Holds an onboarding step's identifier and whether the user may go back from it.
 */
package com.obledor.android.ebankitdemo.Public.onBoarding.steps;

public class OnBoardingStep {
	private String identifier;
	private boolean allowsBack;

	public OnBoardingStep(String identifier, boolean allowsBack) {
		this.identifier = identifier;
		this.allowsBack = allowsBack;
	}

	public String getIdentifier() {
		return identifier;
	}

	public boolean allowsBack() {
		return allowsBack;
	}

	/**
	 * Compares identifiers only, so two steps that differ only in allowsBack are equal.
	 */
	@Override
	public boolean equals(Object maybeEqual) {
		return (maybeEqual instanceof OnBoardingStep) && (((OnBoardingStep) maybeEqual).getIdentifier().equals(getIdentifier()));
	}
}
