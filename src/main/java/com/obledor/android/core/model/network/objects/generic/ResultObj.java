package com.obledor.android.core.model.network.objects.generic;

import java.util.List;

/**
 * The nested "Result" entry of configuration items, templates and favourites; same shape as
 * Result_.
 */
public class ResultObj extends Result_ {

    /**
     * Adds nothing to Result_; the subtype only gives the entry its own type.
     */
    public ResultObj(Boolean success, String message, List<Item_> items) {
        super(success, message, items);
    }
}
