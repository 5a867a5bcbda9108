package ir.valneno.hamita.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ir.valneno.hamita.Fragment.AboutFragment;
import ir.valneno.hamita.Fragment.AppAboutFragment;
import ir.valneno.hamita.Fragment.HomeFragment;
import ir.valneno.hamita.Fragment.ProductFragment;
import ir.valneno.hamita.Fragment.ServiceFragment;
import ir.valneno.hamita.Model.ContactModel;
import ir.valneno.hamita.R;
import ir.valneno.hamita.Response.ContactResponse;
import ir.valneno.hamita.Utility.RestClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts every screen in R.id.frames. With no "EXTRA_SESSION_ID" it shows HomeFragment and saves
 * the contact info. The menu starts it again with 0 to 5, and iconBack with 6, to show one screen.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Toolbar views. Each fragment sets the title and hides or shows the icons.
     */
    public static TextView titleText;
    public static ImageView shareToolbar, iconBack;
    /**
     * The category id the next ProductFragment asks for. "-1" is the top level.
     */
    public static String childItem = "-1";
    /**
     * The product id DetailProductFragment asks for.
     */
    public static String detailCode;
    /**
     * The category id of each product level, keyed by its back stack count.
     */
    public static HashMap<String, String> dataProduct = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        titleText = findViewById(R.id.titleText);
        shareToolbar = findViewById(R.id.shareToolbar);
        iconBack = findViewById(R.id.iconBack);
        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                intent.putExtra("EXTRA_SESSION_ID", 6);
                startActivity(intent);
            }
        });

        switch (getIntent().getIntExtra("EXTRA_SESSION_ID", -1)) {
            case 0:
                showScreen(new AboutFragment(), "درباره ما");
                break;
            case 1:
                showScreen(new ServiceFragment(), "خدمات");
                break;
            case 2:
                // On the back stack, so the top level is at count 1 and asks catid -1.
                titleText.setText("محصولات");
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frames, new ProductFragment()).addToBackStack("product").commit();
                break;
            case 3:
                openAddress("catalog");
                break;
            case 4:
                openAddress("website");
                break;
            case 5:
                startActivity(new Intent(this, MapsActivity.class));
                finish();
                break;
            case 6:
                showScreen(new AppAboutFragment(), "درباره برنامه");
                break;
            default:
                showScreen(new HomeFragment(), getString(R.string.app_name));
                getContact();
                break;
        }
    }

    private void showScreen(Fragment fragment, String title) {
        titleText.setText(title);
        getSupportFragmentManager().beginTransaction().replace(R.id.frames, fragment).commit();
    }

    /**
     * Opens an address that getContact saved, in the browser, and leaves this screen.
     */
    private void openAddress(String key) {
        String address = getSharedPreferences("app_info", MODE_PRIVATE).getString(key, "");
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
        finish();
    }

    /**
     * Saves the "info" of contact.php in the "app_info" preferences, under the keys MapsActivity
     * and openAddress read.
     */
    private void getContact() {
        new RestClient().getApiService().getContact("contact.php").enqueue(new Callback<ContactResponse>() {
            @Override
            public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {
                if (response.body() != null) {
                    ContactModel info = response.body().getContactModel();
                    getSharedPreferences("app_info", MODE_PRIVATE).edit()
                            .putString("latu", info.getLatu())
                            .putString("longu", info.getLongu())
                            .putString("zoom", info.getZoom())
                            .putString("address", info.getAddress())
                            .putString("sms", info.getSms())
                            .putString("phone", info.getPhone())
                            .putString("tell", info.getTell())
                            .putString("catalog", info.getCatalog())
                            .putString("website", info.getWebsite())
                            .apply();
                }
            }

            @Override
            public void onFailure(Call<ContactResponse> call, Throwable t) {
                Log.v("contact", String.valueOf(t));
            }
        });
    }

    /**
     * Each product level is a back stack entry. Before the pop, childItem gets back the category
     * of the level shown again (key count-1, as DetailProductFragment reads it). With nothing left
     * to pop the screen finishes.
     */
    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 1) {
            childItem = dataProduct.get(String.valueOf(count - 1));
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
