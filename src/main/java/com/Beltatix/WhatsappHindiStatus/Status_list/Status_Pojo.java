/*
 * Holds one status text as a plain value, set through the constructor or setter and read back with
 * getstatus_text; Staus_List wraps each accepted status string in one.
 */
package com.Beltatix.WhatsappHindiStatus.Status_list;

public class Status_Pojo {
    String status_text;
    public Status_Pojo(String status_text) {
        this.status_text =status_text;
    }


    public String getstatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }
}
