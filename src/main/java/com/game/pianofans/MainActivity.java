/*
 * Hosts the main screen. On creation it records the package name and shows a promo popup when the
 * fetched flags allow it. It then holds back the rest of startup until a stored ads-consent flag
 * is set. Back presses open an exit dialog whose buttons are wired to separate listener classes;
 * defaultOnBackPressed gives those listeners the plain Activity behaviour. The popup builders read
 * their title, message and icon URL from statics that MyAppsClass fills at application start.
 */
package com.game.pianofans;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.databinding.SongResources;
import app.databinding.layout.ActivityMainBinding;
import com.game.pianofans.model.FieldInfo;
import com.game.pianofans.support.ConsentDialogs;
import com.game.pianofans.support.ConsentForm;
import com.game.pianofans.support.SectionedAdapter;
import com.pianotiles.gamemusicsoyluna.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseAdActivity {

    ActivityMainBinding binding;
    SongAdapter songAdapter;
    SectionedAdapter sectionAdapter;
    RelativeLayout adContainer;
    protected RelativeLayout rootLayout;

    ConsentForm.ConsentFormListener consentFormListener;
    static String packageName;

    ConsentForm consentForm;

    //***************EXIT DIALOG*********************************//
    private void showExitDialog() {
        Dialog exitDialog = new Dialog(this, R.style.Theme_AppCompat_Translucent);
        View exitLayout;
        LayoutInflater inflater = getLayoutInflater();

        exitLayout = inflater.inflate(R.layout.dialog_exit, null);
        exitDialog.setContentView(exitLayout);
        exitDialog.setCancelable(true);
        // The variable names follow the role each button is given here, not its layout id:
        // lytcancel becomes the later button and lytlater the exit button.
        Button laterButton = exitLayout.findViewById(R.id.lytcancel);
        Button rateBtn = exitLayout.findViewById(R.id.lytok);
        Button exitButton = exitLayout.findViewById(R.id.lytlater);

        rateBtn.setOnClickListener(new RateAppListener(this, exitDialog));
        laterButton.setOnClickListener(new DismissMainListener2(this, exitDialog));
        exitButton.setOnClickListener(new ExitAppListener(this));

        exitDialog.show();

    }

    @Override
    public void onBackPressed() {
        // Every back press opens the exit dialog instead of closing the activity. The plain
        // behaviour is reached only through defaultOnBackPressed.
        showExitDialog();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        packageName = getApplicationContext().getPackageName();

        // blocked comes from the block-check fetch at app start, and when it is set the display
        // flag is forced to "no". Otherwise only the exact value "yes" shows the popup, so an
        // empty value left by a failed fetch skips it too.
        if (MyAppsClass.blocked) {
            MyAppsClass.stDisplay = "no";
        } else {
            if (MyAppsClass.stDisplay.equals("yes")) {
                showAdPopup();
            }
        }

        // The rest of startup is wrapped in MainStartRunnable. It runs at once when consent is
        // already stored, or after the user accepts the dialog.
        showWithConsent(new MainStartRunnable(this, savedInstanceState));
    }


    /**
     * Uses the same layout as showAdPopup, but it cannot be cancelled and its close icon is
     * hidden. The install text, handled by InstallOnlyListener, is left as the only control.
     */
    public void showMoveUserPopup() {
        Dialog adsDialog = new Dialog(this, R.style.Theme_AppCompat_Translucent);
        View adsLayout;
        LayoutInflater adsInflater = getLayoutInflater();

        adsLayout = adsInflater.inflate(R.layout.dialog_popup, null);
        adsDialog.setContentView(adsLayout);
        adsDialog.setCancelable(false);

        ImageView icon = adsLayout.findViewById(R.id.ic_icon);
        // Picasso loads the icon from the fetched URL in the background and shows the launcher
        // icon while it loads.
        com.squareup.picasso.RequestCreator ads = com.squareup.picasso.Picasso.get().load(MyAppsClass.popupIconUrl);
        ads.placeholder(R.mipmap.ic_launcher);
        ads.into(icon);

        TextView titleAds = adsLayout.findViewById(R.id.txttitle);
        titleAds.setText(MyAppsClass.popupTitle);
        TextView descAds = adsLayout.findViewById(R.id.textdesc);
        descAds.setText(MyAppsClass.popupMessage);
        ImageView closeAds = adsLayout.findViewById(R.id.imageView_close);
        TextView installtxt = adsLayout.findViewById(R.id.text_innstal);
        closeAds.setVisibility(View.GONE);
        installtxt.setOnClickListener(new InstallOnlyListener(this, adsDialog));

        adsDialog.show();

    }

    /**
     * Walks the public fields of SongResources in the order reflection returns them, which is not
     * specified. Names starting with consumer_onesignal are skipped. Each other field becomes a
     * FieldItem with underscores turned into spaces; for example, a field named a_b gets the name
     * "a b".
     */
    public List<FieldInfo> buildFieldList() {

        List<FieldInfo> items = new ArrayList<>();
        final Field fields[] = SongResources.class.getFields();
        for (int i = 0; i < fields.length; i++) {

            try {
                if (!fields[i].getName().startsWith("consumer_onesignal")) {
                    String name = fields[i].getName().replace("_", " ");
                    Log.e("data_error", name);
                    System.out.println(fields[i].getName());
                    // A field whose value cannot be read throws from the FieldItem constructor and
                    // is left out, and the loop goes on to the next field.
                    items.add(new FieldItem(this, fields, i, name));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        System.out.println(items);
        return items;
    }


    //***************POPUP DIALOG*********************************//
    public void showAdPopup() {
        Dialog popupDialog = new Dialog(this, R.style.Theme_AppCompat_Translucent);
        View popupLayout;
        LayoutInflater popupInflater = getLayoutInflater();

        popupLayout = popupInflater.inflate(R.layout.dialog_popup, null);
        popupDialog.setContentView(popupLayout);
        popupDialog.setCancelable(true);

        ImageView icon = popupLayout.findViewById(R.id.ic_icon);
        com.squareup.picasso.RequestCreator ads = com.squareup.picasso.Picasso.get().load(MyAppsClass.popupIconUrl);
        ads.placeholder(R.mipmap.ic_launcher);
        ads.into(icon);

        TextView titleAds = popupLayout.findViewById(R.id.txttitle);
        titleAds.setText(MyAppsClass.popupTitle);
        TextView descAds = popupLayout.findViewById(R.id.textdesc);
        descAds.setText(MyAppsClass.popupMessage);
        ImageView closeAds = popupLayout.findViewById(R.id.imageView_close);
        TextView installtxt = popupLayout.findViewById(R.id.text_innstal);

        installtxt.setOnClickListener(new InstallAppListener(this, popupDialog));
        closeAds.setOnClickListener(new DismissMainListener(this, popupDialog));

        popupDialog.show();
    }

    private void showWithConsent(Runnable continuation) {
        // The default is false, so the dialog shows when no choice has been stored yet. Once
        // accept stores true, later launches run the continuation directly.
        boolean consent = MyAppsClass.getBoolPref("ads_consent", false);

        if (!consent) {
            ConsentDialogCallback callback = new ConsentDialogCallback(this, continuation);


            // The dialog gets the callback. It wires accept to storing consent and running the
            // continuation, and decline to the plain back handling.
            ConsentDialogs.create(this,
                    R.style.AppTheme,
                    R.layout.dialog_consent,
                    false,
                    callback).show();

        } else {
            continuation.run();
        }
    }

    // Runs the plain Activity back handling, without the exit dialog.
    void defaultOnBackPressed() {
        super.onBackPressed();
    }

}
