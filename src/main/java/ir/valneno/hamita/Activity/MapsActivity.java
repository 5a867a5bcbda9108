/*
 * Shows a saved location on a Google map and offers buttons to text or call stored numbers.
 * onCreate reads the coordinates, zoom level and address text from the "app_info" shared
 * preferences into fields, wires the back image and the three floating buttons, and only then
 * requests the map. onMapReady later reads those fields to place a marker and move the camera. The
 * button handlers read the preferences again on every tap, so they always use the number stored at
 * that moment.
 */
package ir.valneno.hamita.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import ir.valneno.hamita.R;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    /**
     * Marker coordinates, filled in onCreate before getMapAsync so that onMapReady never sees them
     * unset.
     */
    Double latu, longu;
    ImageView backMap;
    FloatingActionButton fabSms, fabPhone, fabMobile;
    TextView txtAddress;
    String titleMarker;
    /**
     * Camera zoom used by onMapReady; it comes from a string preference, so "17" is used when
     * nothing is saved.
     */
    int zoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        backMap = findViewById(R.id.back_map);
        txtAddress = findViewById(R.id.address_title);
        SharedPreferences preferences = getSharedPreferences("app_info", MODE_PRIVATE);
        // Every value is stored as a string and parsed here; a stored value that is not numeric
        // throws NumberFormatException and onCreate fails.
        latu = Double.parseDouble(preferences.getString("latu", "1.000"));
        longu = Double.valueOf(preferences.getString("longu", "1.000"));
        zoom = Integer.valueOf(preferences.getString("zoom", "17"));
        // Text placed in the address TextView once the map is ready, not when the activity is
        // created.
        titleMarker = preferences.getString("address", "رابر");

        Log.v("uuu", String.valueOf(latu));

        buttonBackMap();
        fabClick();

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map is requested last, after every field it reads has been assigned; onMapReady runs
        // later as a callback.
        mapFragment.getMapAsync(this);
    }

    private void buttonBackMap() {
        backMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity as a new launch rather than finishing this activity.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }
        });

    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Shows the saved address and puts a marker at the saved location, then zooms to it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        LatLng location = new LatLng(latu, longu);
        txtAddress.setText(titleMarker);
        mMap.addMarker(new MarkerOptions().position(location));
        // Jumps at once to the location at the current zoom; the animated zoom below then starts
        // from there.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(location));

        // Zooms in smoothly to the saved level, for example 17 when no "zoom" value is stored.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, zoom));

    }

    private void fabClick() {

        fabSms = findViewById(R.id.message);
        fabPhone = findViewById(R.id.phone);
        fabMobile = findViewById(R.id.mobile);

        fabSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences = getSharedPreferences("app_info", MODE_PRIVATE);
                // Read on each tap, so a number saved after the activity opened is still picked
                // up.
                String number = preferences.getString("sms", "09120000000");
                if (number != null) {
                    // fromParts builds an "sms:" URI and encodes the number, which is passed to
                    // whichever app handles ACTION_VIEW.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.fromParts("sms", number, null)));
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.fromParts("sms", "12346556", null)));
                }
            }
        });

        fabPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences = getSharedPreferences("app_info", MODE_PRIVATE);
                // The phone and mobile buttons differ only in the key they read: "phone" here and
                // "tell" below.
                String number = preferences.getString("phone", "09120000000");

                Intent i = new Intent(Intent.ACTION_VIEW);
                // The number is joined into a "tel:" string and parsed unencoded, so ACTION_VIEW
                // opens the dialer with it filled in rather than placing the call.
                i.setData(Uri.parse("tel:" + number));
                startActivity(i);


            }
        });

        fabMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences = getSharedPreferences("app_info", MODE_PRIVATE);
                String number = preferences.getString("tell", "09120000000");

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("tel:" + number));
                startActivity(i);

            }
        });


    }
}
