/*
 * Empty BaseModel subclass that only inherits BaseModel behaviour.
 */
package app.biometric2;

import com.obledor.android.core.features.models.BaseModel;

public class BiometricStubModel extends BaseModel {
}
