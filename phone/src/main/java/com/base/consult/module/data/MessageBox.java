/*
 * Mutable holder for a single string, set at construction and replaceable through the setter.
 */
package com.base.consult.module.data;

public class MessageBox {

    private String mMessageBox;

    public MessageBox(String messageBox) {
        mMessageBox = messageBox;
    }

    public String getMessageBox() {
        return mMessageBox;
    }

    public void setMessageBox(String messageBox) {
        mMessageBox = messageBox;
    }
}
