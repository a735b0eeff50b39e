/*
 * Builds a new ticket from a form and a scanned code. Taps on an osmdroid map are turned into
 * "area, country" text by reverse geocoding. The selectionMode field, set by the overlay buttons,
 * picks whether that text goes into the origin field or the destination field. Pressing add checks
 * that all eight fields are filled, then checks the camera permission and scans a QR or Aztec
 * code. It then stores a TicketModel in TicketsDB, reloads MainActivity's tickets, and either
 * finishes or opens a paywall. The progress dialog is created when a scan succeeds and is
 * cancelled after the ticket is stored.
 */
package com.solbeno.walletapp.Activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.solbeno.walletapp.Databases.TicketsDB;
import com.solbeno.walletapp.Models.TicketModel;
import com.solbeno.walletapp.R;
import com.solbeno.walletapp.Utils.SharePrefs;
import com.solbeno.walletapp.Utils.Util;
import com.solbeno.walletapp.databinding.ActivityTicketCreatorBinding;
import com.google.android.material.snackbar.Snackbar;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner;
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.MapEventsOverlay;

/**
 * Implementing MapEventsReceiver lets the MapEventsOverlay added in init send single taps to
 * singleTapConfirmedHelper and long presses to longPressHelper.
 */
public class TicketCreatorActivity extends AppCompatActivity implements MapEventsReceiver {
    ActivityTicketCreatorBinding binding;
    TicketsDB ticketsDB;
    IMapController mapController;
    /**
     * Counts successful place picks; once it reaches 2, each later pick scrolls the form to the
     * bottom.
     */
    int selectedDestination = 0;
    /**
     * 0 sends the next geocoded place into fromTxt and 1 sends it into toTxt; as an int field it
     * starts at 0, so the origin is filled first.
     */
    int selectionMode;
    /**
     * Stays null until a scan succeeds, which is why addTicket checks it before cancelling.
     */
    Dialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflate();
    }

    /**
     * The osmdroid Configuration is loaded from the default shared preferences before init sets up
     * the map view.
     */
    private void inflate() {
        binding = ActivityTicketCreatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        Configuration.getInstance().load(this, PreferenceManager.getDefaultSharedPreferences(this));
        init();
    }

    private void init() {
        ticketsDB = new TicketsDB(this);
        // The map starts on MAPNIK tiles at zoom 5 around a fixed point; the failure paths later
        // go back to zoom 5.
        binding.mapView.setTileSource(TileSourceFactory.MAPNIK);
        binding.mapView.getOverlays().add(new MapEventsOverlay(this, this));
        mapController = binding.mapView.getController();
        mapController.setZoom(5d);
        GeoPoint startPoint = new GeoPoint(48.17594840573902, 11.370858432034078);
        mapController.setCenter(startPoint);
        // Keep the scroll parent from stealing map gestures
        binding.mapView.setOnTouchListener((v, event) -> {
            binding.scrollParent.requestDisallowInterceptTouchEvent(true);
            // Returning false leaves the event unconsumed, so the map still pans and zooms while
            // the parent is kept from intercepting.
            return false;
        });
        binding.dtOverlay.fromBT.setOnClickListener(v -> {
            // Hiding the overlay after choosing lets the next map tap fill the origin (mode 0) or,
            // below, the destination (mode 1).
            selectionMode = 0;
            binding.dtOverlay.getRoot().setVisibility(View.GONE);
        });

        binding.dtOverlay.toBT.setOnClickListener(v -> {
            selectionMode = 1;
            binding.dtOverlay.getRoot().setVisibility(View.GONE);
        });

        binding.dtOverlay.swapBT.setOnClickListener(v -> swapDestination());

        // AllCaps upper-cases letters as they are typed into flight number, seat, queue and gate.
        InputFilter[] allCapsInputFilter = new InputFilter[]{new InputFilter.AllCaps()};
        binding.flightNo.setFilters(allCapsInputFilter);
        binding.seat.setFilters(allCapsInputFilter);
        binding.queue.setFilters(allCapsInputFilter);
        binding.gate.setFilters(allCapsInputFilter);


        binding.departure.setOnClickListener(v -> openTimePicker(binding.departure));
        binding.addTBT.setOnClickListener(v -> {
            addTicketToDB();
        });

        binding.date.setOnClickListener(v -> {
            openDatePicker(binding.date);
        });
        binding.backBT.setOnClickListener(v -> finish());
    }

    private void addTicketToDB() {
        // The non-short-circuit & still evaluates every length check; the result is true only when
        // all eight fields are non-empty.
        boolean filledAreas = (binding.fromTxt.getText().length() > 0) &
                               (binding.toTxt.getText().length() > 0) &
                               (binding.flightNo.getText().length() > 0) &
                               (binding.seat.getText().length() > 0) &
                               (binding.departure.getText().length() > 0) &
                               (binding.queue.getText().length() > 0) &
                               (binding.date.getText().length() > 0) &
                               (binding.gate.getText().length() > 0);

        if(filledAreas) {
            checkPerms();
        }else{
            Util.showSnack(binding.getRoot(),
                    getString(R.string.fill_blank_areas),
                    ContextCompat.getColor(this, R.color.white),
                    ContextCompat.getColor(this, R.color.primary),
                    Snackbar.LENGTH_SHORT).show();
        }
    }

    private void checkPerms() {
        // With the permission already granted the scanner opens at once; otherwise the launcher
        // asks and its callback opens the scanner only if the user grants it.
        if(checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
            loadQRScanner();
        }else{
            resultLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    /**
     * Registered as a field initializer so the registration happens while the activity is being
     * constructed, before it starts, as registerForActivityResult requires.
     */
    private  final ActivityResultLauncher<String> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),result->{
        if(result){
            loadQRScanner();
        }else{
            Toast.makeText(this,"Please give permission.",Toast.LENGTH_SHORT).show();
        }
    });

    private void loadQRScanner() {
        // Only QR and Aztec codes are accepted by the scanner.
        GmsBarcodeScannerOptions options = new GmsBarcodeScannerOptions.Builder()
                .setBarcodeFormats(
                        Barcode.FORMAT_QR_CODE,Barcode.FORMAT_AZTEC)
                .build();
        GmsBarcodeScanner scanner = GmsBarcodeScanning.getClient(this, options);
        scanner.startScan()
                .addOnSuccessListener(
                        barcode -> {
                            // The progress dialog is shown before addTicket runs; addTicket
                            // cancels it once the ticket is stored.
                            progress = Util.setProgress(this);
                            // Task completed successfully
                            if(barcode !=null && barcode.getRawValue() != null && !barcode.getRawValue().isEmpty()) {
                                addTicket(barcode.getRawValue());
                            }else{
                                addTicket("null");
                            }
                        })
                .addOnCanceledListener(
                        () -> {
                            // Task canceled
                        })
                .addOnFailureListener(
                        e -> Toast.makeText(this, R.string.scan_failed, Toast.LENGTH_SHORT).show());

    }

    /**
     * Stores the form as a TicketModel with a fresh random UUID and 0 as its second argument, in
     * the constructor's fixed field order, followed by the scanned text.
     */
    private void addTicket(String qrCodeString) {
         // Up to the first three characters of fromTxt and toTxt are cut out as upper-case codes.
         // For example, "Bavaria, Germany" gives "BAV" and "Ulm" gives "ULM"; a shorter place is
         // kept whole, so "Ba" gives "BA".
         ticketsDB.addTicket(new TicketModel(
                 UUID.randomUUID().toString(),
                 0,
                 binding.flightNo.getText().toString(),
                 binding.fromTxt.getText().toString().substring(0,Math.min(3,binding.fromTxt.length())).toUpperCase(Locale.ENGLISH),
                 binding.fromTxt.getText().toString(),
                 binding.toTxt.getText().toString().substring(0,Math.min(3,binding.toTxt.length())).toUpperCase(Locale.ENGLISH),
                 binding.toTxt.getText().toString(),
                 binding.queue.getText().toString(),
                 binding.seat.getText().toString(),
                 binding.departure.getText().toString(),
                 binding.gate.getText().toString(),
                 binding.date.getText().toString(),
                 qrCodeString
         ));
         // MainActivity's ticket list is reloaded through its static instance, so the new ticket
         // shows once this screen closes.
         MainActivity.GetInstance().loadTickets();
         if (progress != null) {
             progress.cancel();
         }

       // Users without the "premium" flag go to a paywall, chosen by getPaywall: 0 opens
       // MPaywallActivity and any other value opens QPaywallActivity, with showAD set to false;
       // the activity finishes in both branches.
       if(!SharePrefs.getInstance(this).getBoolean("premium")){
            Intent intent=new Intent(this,QPaywallActivity.class);
            if(SharePrefs.getInstance(this).getPaywall()==0) intent = new Intent(this, MPaywallActivity.class );
            else intent = new Intent(this,QPaywallActivity.class);
           intent.putExtra("showAD",false);
            startActivity(intent);
            finish();
        }else {  finish();}
    }

    /**
     * The two pickers share these formats, and the parse-then-format round trip pads the values.
     * For example, month index 2 and day 5 build "3.5.<year>", which comes back as "03.05.<year>".
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd.yyyy", Locale.US);
    /**
     * A time of 9:05 builds "9.5 AM", which is parsed and written back as "09.05 AM".
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH.mm a", Locale.US);

    private void openDatePicker(EditText editText) {
        Calendar calendar = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            Date date = null;
            try {
                // DatePickerDialog months are zero-based, hence month+1.
                date =  dateFormat.parse((month+1) + "." + dayOfMonth + "." + year);
            } catch (ParseException e) {
                // A parse failure is rethrown unchecked and is not reported to the user.
                throw new RuntimeException(e);
            }
            if(date != null){
                editText.setText(dateFormat.format(date));
            }else{
                editText.setText(String.format("%s.%d.%d", month+1, dayOfMonth, year));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // The button colours are set in the show listener because the dialog's buttons exist only
        // once it is shown.
        datePickerDialog.setOnShowListener(dialogInterface -> {
            Button negativeButton = datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            negativeButton.setTextColor(ContextCompat.getColor(this, R.color.secondary));
            Button positiveButton = datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setTextColor(ContextCompat.getColor(this, R.color.red));
        });

        datePickerDialog.show();
    }

    private void openTimePicker(EditText editText) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens at the current hour and minute in 24-hour mode, as set by the final
        // true argument.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            Date date = null;
            try {
                date =  timeFormat.parse(hourOfDay + "." + minute + " AM");
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            if(date != null){
                editText.setText(timeFormat.format(date));
            }else{
                editText.setText(String.format("%d.%d", hourOfDay, minute));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);

        timePickerDialog.setOnShowListener(dialogInterface -> {
            Button negativeButton = timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            negativeButton.setTextColor(ContextCompat.getColor(this, R.color.secondary));
            Button positiveButton = timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setTextColor(ContextCompat.getColor(this, R.color.red));
        });
        timePickerDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view's lifecycle is forwarded; in onPause the map is paused before super.onPause
        // runs.
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    public boolean singleTapConfirmedHelper(GeoPoint p) {
        binding.animationView.setVisibility(View.VISIBLE);
        mapController.setZoom(10d);
        mapController.setCenter(new GeoPoint(p.getLatitude(), p.getLongitude()));
        new Handler().postDelayed(()->{
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses;
            try {
                addresses = geocoder.getFromLocation(p.getLatitude(), p.getLongitude(), 1);
                // Only the first address's admin area and country name are passed on. No result,
                // or an IOException, shows "not found", resets to zoom 5 and hides the animation.
                if(addresses != null && addresses.size() > 0 && addresses.get(0) != null){
                    selectDestination(addresses.get(0).getAdminArea(), addresses.get(0).getCountryName());
                }else{
                    Toast.makeText(this, getString(R.string.location_not_found),Toast.LENGTH_SHORT).show();
                    mapController.setZoom(5d);
                    binding.animationView.setVisibility(View.GONE);
                }
            } catch (IOException e) {
                Toast.makeText(this, getString(R.string.location_not_found),Toast.LENGTH_SHORT).show();
                mapController.setZoom(5d);
                binding.animationView.setVisibility(View.GONE);
            }
        }, 250);
        return false;
    }

    private void selectDestination(String adminArea, String country) {
        // Both names must be non-null, which the non-short-circuit & still requires; if both are
        // the literal text "null", "not found" is shown instead.
        if(adminArea != null & country != null) {
            if(adminArea.equals("null") && country.equals("null")){
                Toast.makeText(this, getString(R.string.location_not_found),Toast.LENGTH_SHORT).show();
            } else {
                // Writes "area, country" into the field picked by selectionMode and highlights
                // that overlay button; any other mode value fills nothing.
                switch (selectionMode) {
                    case 0:
                        binding.fromTxt.setText(String.format("%s, %s", adminArea, country));
                        binding.dtOverlay.fromBT.setCardBackgroundColor(ContextCompat.getColor(this, R.color.secondary));
                        binding.dtOverlay.fromBTText.setTextColor(ContextCompat.getColor(this, R.color.white));
                        break;
                    case 1:
                        binding.toTxt.setText(String.format("%s, %s", adminArea, country));
                        binding.dtOverlay.toBT.setCardBackgroundColor(ContextCompat.getColor(this, R.color.secondary));
                        binding.dtOverlay.toBTText.setTextColor(ContextCompat.getColor(this, R.color.white));
                        break;
                }
                // The overlay reappears after each pick so the user can switch between origin and
                // destination.
                binding.dtOverlay.getRoot().setVisibility(View.VISIBLE);
                // The first pick moves the count from 0 to 1. A later pick moves it to 2 only when
                // both fields are non-empty, so picking the origin twice leaves it at 1 and does
                // not scroll.
                if(selectedDestination == 0){
                    selectedDestination++;
                }else if(selectedDestination == 1 && (binding.fromTxt.length() > 0) & binding.toTxt.length() > 0){
                    selectedDestination++;
                }
                if(selectedDestination >= 2){
                    binding.scrollParent.fullScroll(View.FOCUS_DOWN);
                }
                mapController.setZoom(5d);
            }
        }else{
            Toast.makeText(this, getString(R.string.location_not_found),Toast.LENGTH_SHORT).show();
            mapController.setZoom(5d);
        }
        // The loading animation is hidden on every path, including the null-name one.
        binding.animationView.setVisibility(View.GONE);
    }

    private void swapDestination() {
        String from = binding.fromTxt.getText().toString();
        String to = binding.toTxt.getText().toString();
        // The two texts are read before the 250 ms half-turn of the swap button and written back
        // swapped when it ends, with the loading view shown in between.
        RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(250);
        rotate.setInterpolator(new LinearInterpolator());
        binding.dtOverlay.swapBT.startAnimation(rotate);
        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.animationView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Text typed into either field during the spin is replaced by the values captured
                // before it started.
                binding.fromTxt.setText(to);
                binding.toTxt.setText(from);
                binding.animationView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public boolean longPressHelper(GeoPoint p) {
        return false;
    }

}
