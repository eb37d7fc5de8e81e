package com.obledor.android.ebankitdemo.interfaces;

import java.io.Serializable;

public interface PersonalAccountInterface extends Serializable {
    /**
     * isOne is passed on as given.
     */
    void hasChangedPersonalAccount(boolean isOne);
}
