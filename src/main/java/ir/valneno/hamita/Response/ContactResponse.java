/*
 * Gson target for a JSON reply whose "info" object maps to a ContactModel. If the key is absent,
 * the initial empty model is kept.
 */
package ir.valneno.hamita.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.valneno.hamita.Model.ContactModel;

public class ContactResponse {
    @SerializedName("info")
    @Expose
    private ContactModel contactModel=new ContactModel();

    public ContactModel getContactModel() {
        return contactModel;
    }

    public void setContactModel(ContactModel contactModel) {
        this.contactModel = contactModel;
    }
}
