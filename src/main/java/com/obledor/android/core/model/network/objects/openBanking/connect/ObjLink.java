package com.obledor.android.core.model.network.objects.openBanking.connect;

import com.obledor.android.core.model.network.objects.openBanking.Link;

/**
 * The link of a consent response; same shape as Link.
 */
public class ObjLink extends Link {

    /**
     * No fields of its own; it serializes exactly like Link.
     */
    public ObjLink(String href) {
        super(href);
    }
}
