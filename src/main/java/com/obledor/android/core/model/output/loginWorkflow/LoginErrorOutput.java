/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.obledor.android.core.model.output.loginWorkflow;

public class LoginErrorOutput {
}
