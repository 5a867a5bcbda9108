/*
 * Single-method callback contract, where implementers decide what pressing back does.
 */
package ir.valneno.hamita.Utility;

public interface BackInterface {
    void onBackPressed();
}
