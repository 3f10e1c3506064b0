/*
 * Shows the result screen for a device that needs no cleaning, then reveals four tappable cards
 * one after another with slide-up animations. onCreate loads an interstitial ad, hides the cards,
 * fills the promotion card with a random entry through onAdsView, and starts a chain in which each
 * animation's end listener shows and animates the next card. onClick routes taps: the promotion
 * card opens a store listing chosen by the tag onAdsView stored, and the other three cards open
 * FifthScreen. Pressing back shows the loaded interstitial, if any, and an exit confirmation
 * dialog.
 */
package com.weltarix.turbo.ram.booster.speed.master;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dialogs.CustomDialog;

import java.util.Random;

public class AlreadyClean extends Activity implements View.OnClickListener {

    /**
     * Created and loaded in onCreate, and read only by onBackPressed, which shows it only once
     * loading has finished.
     */
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.already_clean);

        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.actionbarColor));

        // Create the interstitial.
        interstitialAd = new InterstitialAd(this);
        // Loading starts here, well before any back press, so the ad has time to arrive before
        // onBackPressed checks isLoaded.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        final RelativeLayout actionBar = (RelativeLayout) findViewById(R.id.actionBar);
        final RelativeLayout containerAds = (RelativeLayout) findViewById(R.id.containerAds);
        final RelativeLayout containerCooler = (RelativeLayout) findViewById(R.id.containerCooler);
        final RelativeLayout containerfire = (RelativeLayout) findViewById(R.id.containerfire);
        final RelativeLayout containerOverheating = (RelativeLayout) findViewById(R.id.containerOverheating);

        // All four cards share this activity as their listener, and onClick tells them apart by
        // view id.
        containerAds.setOnClickListener(this);
        containerCooler.setOnClickListener(this);
        containerfire.setOnClickListener(this);
        containerOverheating.setOnClickListener(this);

        // The cards start hidden so that each appears only when its turn in the animation chain
        // below comes, not all at once when the layout is drawn.
        containerAds.setVisibility(View.GONE);
        containerCooler.setVisibility(View.GONE);
        containerfire.setVisibility(View.GONE);
        containerOverheating.setVisibility(View.GONE);

        TextView titleAds = (TextView) findViewById(R.id.titleAds);
        TextView desciptionAds = (TextView) findViewById(R.id.shortDescriptionads);
        ImageView iconAds = (ImageView) findViewById(R.id.iconads);

        // Sets the promotion card's icon, texts and numeric tag before the card becomes visible,
        // so it never appears blank.
        onAdsView(titleAds, desciptionAds, iconAds);

        TextView killApps = (TextView) findViewById(R.id.killApps);
        killApps.setText(" Already clean \n Now lock your phone for effective cooling");


        // Every step loads its own copy of the same slide-up animation, because each one needs a
        // different end listener to start the next step. The order is action bar, promotion card,
        // overheating card, cooler card, fire card.
        final Animation slide1 = AnimationUtils.loadAnimation(AlreadyClean.this, R.anim.bottom_to_top);
        slide1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Visibility is switched on just before the card's animation starts, so the card
                // slides in instead of popping up ahead of time.
                containerAds.setVisibility(View.VISIBLE);
                final Animation slide2 = AnimationUtils.loadAnimation(AlreadyClean.this, R.anim.bottom_to_top);
                slide2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Second card in the chain, started only after the promotion card has
                        // finished sliding in.
                        containerOverheating.setVisibility(View.VISIBLE);
                        final Animation slide3 = AnimationUtils.loadAnimation(AlreadyClean.this, R.anim.bottom_to_top);
                        slide3.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Third card, revealed only after the overheating card's animation
                                // has ended.
                                containerCooler.setVisibility(View.VISIBLE);
                                final Animation slide4 = AnimationUtils.loadAnimation(AlreadyClean.this, R.anim.bottom_to_top);
                                slide4.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        // Last card, so its animation has no listener and the
                                        // chain stops here.
                                        containerfire.setVisibility(View.VISIBLE);
                                        final Animation slide5 = AnimationUtils.loadAnimation(AlreadyClean.this, R.anim.bottom_to_top);
                                        containerfire.startAnimation(slide5);
                                    }
                                });
                                containerCooler.startAnimation(slide4);
                            }
                        });
                        containerOverheating.startAnimation(slide3);
                    }
                });
                containerAds.startAnimation(slide2);
            }
        });
        // Starting the action bar animation sets off the whole chain; every other card is revealed
        // from inside the nested listeners.
        actionBar.startAnimation(slide1);
    }

    @Override
    public void onClick(View v) {
        // Only the four cards registered in onCreate reach this method. Any other id matches no
        // case and does nothing.
        switch (v.getId()) {
            case R.id.containerAds:
                // The tag is the number from 1 to 7 that onAdsView stored. Each value opens a
                // different store listing through an ACTION_VIEW intent, and a value with no case
                // opens nothing.
                int tag = (int) v.getTag();
                switch (tag) {
                    case 1:
                        Intent intentalready_pro = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.fast.power.battery.charging"));
                        startActivity(intentalready_pro);

                        break;
                    case 2:
                        Intent intentalready_ram = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.battery.saver.master"));
                        startActivity(intentalready_ram);
                        break;
                    case 3:
                        Intent intentalready_speed = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.memory.cleaner.speed.master.junk.remover"));
                        startActivity(intentalready_speed);
                        break;
                    case 4:
                        Intent rateus = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.wifi.hotspot.portable.internet.sharing"));
                        startActivity(rateus);
                        break;
                    case 5:
                        Intent torch = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.flashlight.torch.led.illuminator"));
                        startActivity(torch);
                        break;
                    case 6:
                        Intent hotspot = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.hotspot"));
                        startActivity(hotspot);
                        break;
                    case 7:
                        Intent game = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.game"));
                        startActivity(game);
                        break;


                }


                break;
            // The overheating, cooler and fire cards all lead to the same FifthScreen activity.
            // They differ only in which card the user tapped.
            case R.id.containerOverheating:
                Intent notificationCooler = new Intent(this, FifthScreen.class);
                startActivity(notificationCooler);


                break;
            case R.id.containerCooler:
                Intent mobilecooler = new Intent(this, FifthScreen.class);
                startActivity(mobilecooler);
                break;
            case R.id.containerfire:
                Intent intent = new Intent(this, FifthScreen.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The ad is shown only when it exists and has finished loading. Otherwise the user goes
        // straight to the exit dialog.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        // The exit dialog is shown whether or not the ad was shown. super.onBackPressed is never
        // called, so back alone does not close the screen.
        showExitDialog();
    }

    /**
     * Builds a two-button dialog through Constants.dialogDoubleButton. Confirm closes the dialog
     * and finishes the activity, cancel only closes the dialog, and the neutral callback does
     * nothing.
     */
    private void showExitDialog() {
        final CustomDialog dialog = Constants.dialogDoubleButton(AlreadyClean.this, getString(R.string.ExitTitle), getString(R.string.ExitMessage));
        dialog.setClickListener(new CustomDialog.ClickListener() {
            @Override
            public void onConfirmClick() {
                dialog.cancel();
                finish();
            }

            @Override
            public void onNeturalClick() {

            }

            @Override
            public void onCancelClick() {
                dialog.cancel();
            }
        });


        // Because the dialog cannot be cancelled, back or an outside touch will not dismiss it.
        // One of its buttons has to be pressed.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void onAdsView(TextView title, TextView des, ImageView view) {

        Random r = new Random();
        // nextInt(7) yields 0 to 6, so randomNum is 1 to 7 and one of the seven numbered cases
        // always runs.
        int randomNum = r.nextInt(7) + 1;
        // The chosen number is stored as a tag on the title's parent layout. onClick switches on
        // the ads card's tag using the same 1 to 7 values.
        RelativeLayout rel = (RelativeLayout) (title.getParent());
        switch (randomNum) {
            case 1:
                view.setImageDrawable(getResources().getDrawable(R.drawable.charger));
                title.setText(getString(R.string.chargerTitle));
                rel.setTag(1);

                des.setText(getString(R.string.chargerDescription));
                break;
            case 2:
                view.setImageDrawable(getResources().getDrawable(R.drawable.battery));
                title.setText(getString(R.string.batteryTitle));
                rel.setTag(2);

                des.setText(getString(R.string.batteryDescription));
                break;
            case 3:
                view.setImageDrawable(getResources().getDrawable(R.drawable.cleaner));
                title.setText(getString(R.string.CleanerTitle));
                rel.setTag(3);

                des.setText(getString(R.string.CleanerDescription));
                break;
            case 4:
                view.setImageDrawable(getResources().getDrawable(R.drawable.wifi));
                title.setText(getString(R.string.WifiTitle));
                rel.setTag(4);

                des.setText(getString(R.string.WifiDescription));
                break;
            case 5:
                view.setImageDrawable(getResources().getDrawable(R.drawable.led));
                title.setText(getString(R.string.LEDTitle));
                rel.setTag(5);
                des.setText(getString(R.string.LEDDescription));
                break;
            // Uses the same title and description strings as case 4. It differs only in its icon
            // and its tag, 6 instead of 4, which leads onClick to a different listing.
            case 6:
                view.setImageDrawable(getResources().getDrawable(R.drawable.simple_wifi));
                title.setText(getString(R.string.WifiTitle));
                rel.setTag(6);
                des.setText(getString(R.string.WifiDescription));
                break;
            case 7:
                view.setImageDrawable(getResources().getDrawable(R.drawable.game1));
                title.setText(getString(R.string.game1Title));
                rel.setTag(7);
                des.setText(getString(R.string.game1Description));
                break;

            // Fills the card like case 5 and stores tag 5, so a click opens the same listing as
            // case 5.
            default:
                view.setImageDrawable(getResources().getDrawable(R.drawable.led));
                title.setText(getString(R.string.LEDTitle));
                rel.setTag(5);
                des.setText(getString(R.string.LEDDescription));

        }

    }
}
