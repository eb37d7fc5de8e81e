/*
 * Generic result callback: success carries a value of type R, and failure carries a message and an
 * ErrorObj.
 */
package com.obledor.android.ebankitdemo.interfaces;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface ResponseManagerResult<R> {

    void onInterfaceResultSuccess(R result);

    void onInterfaceResultFailed(String errorMsg, ErrorObj errorObj);

}
