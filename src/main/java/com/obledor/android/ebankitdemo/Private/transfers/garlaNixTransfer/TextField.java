/*
 * Names two text fields, phone number and name, with no attached behaviour.
 */
package com.obledor.android.ebankitdemo.Private.transfers.garlaNixTransfer;

enum TextField {
    PhoneNumber,
    Name
}
