/*
 * Serializable holder for how an onboarding step presents itself: its position, icon name,
 * optional page title and the texts for the continue, cancel and save buttons. Steps build it in
 * getLayoutDataFromStep. The two-argument constructor leaves all three button texts null. No
 * constructor takes pageTitle, so it is set only through its setter. Every field is a plain
 * mutable value with a getter and setter.
 */
package com.obledor.android.ebankitdemo.Public.onBoarding.steps;

import java.io.Serializable;

public class OnBoardingStepLayoutData implements Serializable {
    private String pageTitle;
    /**
     * Boxed, so it can be null; the steps here use 0 for the intro and error screens, 1 for the
     * name step and 2 for the OTP step.
     */
    private Integer stepPosition;
    private String stepIcon;
    private String strContinue;
    private String strCancel;
    private String strSave;

    public OnBoardingStepLayoutData(Integer stepPosition, String stepIcon) {
        this.stepPosition = stepPosition;
        this.stepIcon = stepIcon;
    }

    public OnBoardingStepLayoutData(Integer stepPosition, String stepIcon, String strContinue, String strCancel, String strSave) {
        this.stepPosition = stepPosition;
        this.stepIcon = stepIcon;
        this.strContinue = strContinue;
        this.strCancel = strCancel;
        this.strSave = strSave;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public Integer getStepPosition() {
        return stepPosition;
    }

    public void setStepPosition(Integer stepPosition) {
        this.stepPosition = stepPosition;
    }

    public String getStepIcon() {
        return stepIcon;
    }

    public void setStepIcon(String stepIcon) {
        this.stepIcon = stepIcon;
    }

    public String getStrContinue() {
        return strContinue;
    }

    public void setStrContinue(String strContinue) {
        this.strContinue = strContinue;
    }

    public String getStrCancel() {
        return strCancel;
    }

    public void setStrCancel(String strCancel) {
        this.strCancel = strCancel;
    }

    public String getStrSave() {
        return strSave;
    }

    public void setStrSave(String strSave) {
        this.strSave = strSave;
    }

    @Override
    public String toString() {
        // The printed name is OnBoardingLayoutData rather than this class's name, and unset string
        // fields print as a quoted null, e.g. stepIcon='null'.
        return "OnBoardingLayoutData{" +
                "pageTitle='" + pageTitle + '\'' +
                ", stepPosition=" + stepPosition +
                ", stepIcon='" + stepIcon + '\'' +
                ", strContinue='" + strContinue + '\'' +
                ", strCancel='" + strCancel + '\'' +
                ", strSave='" + strSave + '\'' +
                '}';
    }
}
