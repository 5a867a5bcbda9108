/*
 * Gson fills the nine String fields from the JSON keys of the same names. A key absent from the
 * served info leaves its field null, and the getters return it as is.
 */
package ir.valneno.hamita.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "info" object of contact.php. MainActivity saves each field in the "app_info" preferences under its own name.
 */
public class ContactModel {

    /**
     * latu, longu and zoom stay text here and are saved as text under the same keys; ScreensTest
     * saves 29.6, 52.5 and 15 that way before opening the contact screen.
     */
    @SerializedName("latu")
    @Expose
    private String latu;

    @SerializedName("longu")
    @Expose
    private String longu;

    @SerializedName("zoom")
    @Expose
    private String zoom;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * sms, phone and tell hold bare numbers; in ScreensTest the contact buttons turn 3000, 0711
     * and 0912 into sms:3000, tel:0711 and tel:0912.
     */
    @SerializedName("sms")
    @Expose
    private String sms;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("tell")
    @Expose
    private String tell;

    /**
     * catalog and website are whole addresses: MainActivity.openAddress passes them to Uri.parse
     * and opens them with ACTION_VIEW for menu entries 3 and 4.
     */
    @SerializedName("catalog")
    @Expose
    private String catalog;

    @SerializedName("website")
    @Expose
    private String website;

    public String getLatu() {
        return latu;
    }

    public String getLongu() {
        return longu;
    }

    public String getZoom() {
        return zoom;
    }

    public String getAddress() {
        return address;
    }

    public String getSms() {
        return sms;
    }

    public String getPhone() {
        return phone;
    }

    public String getTell() {
        return tell;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getWebsite() {
        return website;
    }
}
