/*
 * Serializable callback that reports which branch list row was clicked, by position.
 */
package com.obledor.android.ebankitdemo.interfaces;

import java.io.Serializable;

public interface BranchClickInterface extends Serializable {
    void onBranchListItemClick(int position);
}
