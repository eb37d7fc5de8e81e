// Stand-in for the Samsung Accessory SDK (com.samsung.android.sdk.accessory): the token of a peer authentication.
package com.samsung.android.sdk.accessory;

public class SAAuthenticationToken {
}
