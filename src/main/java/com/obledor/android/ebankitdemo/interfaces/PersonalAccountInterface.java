package com.obledor.android.ebankitdemo.interfaces;

import java.io.Serializable;

public interface PersonalAccountInterface extends Serializable {
    /**
     * hasChanged is passed on as given.
     */
    void hasChangedPersonalAccount(boolean hasChanged);
}
