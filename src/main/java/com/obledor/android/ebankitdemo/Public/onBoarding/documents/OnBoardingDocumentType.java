/*
 * Maps onboarding document type strings to constants, falling back to UNKNOWN.
 */
package com.obledor.android.ebankitdemo.Public.onBoarding.documents;

public enum OnBoardingDocumentType {
	TERMS_AND_CONDITIONS("OnboardingTermsAndConditions"),
	CONTRACT("OnboardingContract"),
	UNKNOWN("Unknown");

	private String value;

	OnBoardingDocumentType(String value) {
		this.value = value;
	}

	/**
	 * Case-sensitive linear scan; null or an unmatched string such as "onboardingcontract" gives
	 * UNKNOWN.
	 */
	public static OnBoardingDocumentType findByValue(String value) {
		for (OnBoardingDocumentType v : values()) {
			if (v.getValue().equals(value)) {
				return v;
			}
		}
		return UNKNOWN;
	}

	public String getValue() {
		return value;
	}
}
