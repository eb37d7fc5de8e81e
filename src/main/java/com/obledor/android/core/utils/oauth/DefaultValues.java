/*
 * Holds the OAuth scope list used when configuration provides none.
 */
package com.obledor.android.core.utils.oauth;

import java.util.Arrays;
import java.util.List;

public class DefaultValues {
    public static final List<String> defaultScopes = Arrays.asList("openid", "profile", "offline_access", "Scope.Trusted");
}
