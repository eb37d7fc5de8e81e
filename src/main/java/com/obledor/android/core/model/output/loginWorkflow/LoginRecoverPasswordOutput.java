package com.obledor.android.core.model.output.loginWorkflow;

/**
 * Output model object class for recover password workflow
 */
public class LoginRecoverPasswordOutput {
}
