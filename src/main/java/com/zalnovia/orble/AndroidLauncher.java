/*
 * Hosts the game view in an Android activity and serves the game's platform callbacks:
 * interstitial ads, an in-app purchase that removes ads, play services sign-in, achievements and
 * leaderboards, external links and screenshot sharing. onCreate builds the view, reads the stored
 * purchase flag, then starts sign-in, ad initialization and the billing connection, all of which
 * finish asynchronously. Billing callbacks write the "checked" preference and the adFreeConfirmed
 * and purchasesQueried flags, and showInterstitialIfReady reads those two flags to decide whether
 * an ad may be shown. The purchased value the game sees is read once at startup, which is why the
 * thank-you dialog asks for a restart.
 */
package com.zalnovia.orble;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.zalnovia.orble.android.R;
import com.google.android.gms.ads.MobileAds;

import game.GameListener;
import game.MainGame;
import game.ScreenUtil;

import h4.h_2;

import java.io.File;
import java.util.List;

import l0.g_2;

import p3.k_2;
import p3.l_2;

public class AndroidLauncher extends q0.a_2 implements GameListener{


    //Ads
    private q2.a_2 interstitialAd;

    //Purchase
    private b_2 billingClient;
    /**
     * The same product id is used to query product details for the purchase flow and to match
     * owned purchases.
     */
    private String adFreeSku = "no_ads";

    //Data for Game Screen
    private boolean purchased;

    //Storage
    private SharedPreferences prefs;

    private boolean adFreeConfirmed = false;       // ad-free purchase confirmed
    private boolean purchasesQueried = false;      // avoids showing ads before check

    // Simple exponential backoff
    private int billingRetryCount = 0;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(this);
        q0.c_2 cfg = new q0.c_2();
        cfg.g = 2;
        cfg.s = true;
        View gameView = P(new MainGame(this), cfg);
        // -1 for width and height is MATCH_PARENT, so the game view fills the layout.
        layout.addView(gameView, -1, -1);
        setContentView(layout);
        prefs = getSharedPreferences("Orble", Context.MODE_PRIVATE);
        // Read only here; later purchases change the preference and adFreeConfirmed but not this
        // field until the next launch.
        purchased = prefs.getBoolean("checked", false);
        // Billing starts last; until its owned-purchase query succeeds, purchasesQueried stays
        // false and no interstitial is shown.
        signIn();
        initAds();
        startBillingConnection(); // starts connection and queries owned purchases (with retry)
    }

    // ------------------ Advertisement ------------------

    private void onAdsInitialized(l2.b_2 initializationStatus) {
        // The first interstitial is requested only once the ads library reports initialization
        // finished.
        loadInterstitial();
    }

    public void initAds() {
        MobileAds.a(this, status -> onAdsInitialized(status));
    }

    // Shows the interstitial (caller runs this on UI thread)
    private void showInterstitial() {
        interstitialAd.e(this);
    }

    private void loadInterstitial() {
        // On a load failure the field is cleared; on success the ad is stored and callbacks are
        // attached so that b and c clear it and load the next one, a loads another without
        // clearing it, and d and e do nothing.
        q2.a_2.b(
                this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new com.google.android.gms.ads.c_2.a_2().c(),
                new q2.b_2() {
                    @Override
                    public void a(f2.i_2 adError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void b(q2.a_2 ad) {
                        interstitialAd = ad;
                        interstitialAd.c(new f2.h_2() {
                            @Override
                            public void a() { loadInterstitial(); }

                            @Override
                            public void b() {
                                interstitialAd = null;
                                loadInterstitial();
                            }

                            @Override
                            public void c(f2.a_2 adError) {
                                interstitialAd = null;
                                loadInterstitial();
                            }

                            @Override
                            public void d() {}

                            @Override
                            public void e() {}
                        });
                    }
                });
    }

    // ------------------ Billing ------------------

    @Override
    public void launchPurchaseFlow() {
        // Builds a query for the single in-app product adFreeSku and fetches its details
        // asynchronously; handleProductDetails continues from there. billingClient must already
        // exist, which startBillingConnection guarantees from onCreate.
        com.android.billingclient.api.g_2.b_2 product =
                com.android.billingclient.api.g_2.b_2.a()
                        .b(adFreeSku)
                        .c("inapp")
                        .a();

        j4.c_2 products =
                j4.c_2.x(product);

        com.android.billingclient.api.g_2 params =
                com.android.billingclient.api.g_2.a()
                        .b(products)
                        .a();

        billingClient.c(params, (billingResult, productDetailsList) -> handleProductDetails(billingResult, productDetailsList));
    }

    private void handleProductDetails(e_2 billingResult, List<f_2> productDetailsList) {
        // The query asked for one product, so its details are the first entry.
        f_2 productDetails = productDetailsList.get(0);

        d_2.b_2 pdParams =
                d_2.b_2.a()
                        .b(productDetails)
                        .a();

        j4.c_2 productDetailsParamsList =
                j4.c_2.x(pdParams);

        d_2 flowParams =
                d_2.a()
                        .b(productDetailsParamsList)
                        .a();

        // Launches the purchase screen; the outcome of a completed purchase arrives later in
        // onPurchasesUpdated, while the launch result is only checked for code 7 here.
        e_2 result = billingClient.a(this, flowParams);

        // 7: item already owned
        if (billingResult.b() == 7
                || result.b() == 7) {
            prefs.edit().putBoolean("checked", true).commit();
            adFreeConfirmed = true;
            showAdFreeThanks();
        }
    }

    private void startBillingConnection() {
        // Every purchase update, from this flow or elsewhere, is routed to onPurchasesUpdated.
        final k0.e_2 purchasesUpdatedListener = (billingResult, purchases) -> onPurchasesUpdated(billingResult, purchases);

        billingClient = b_2.b(this)
                .c(purchasesUpdatedListener)
                .b()
                .a();

        // a reports the end of setup and b a lost connection; owned purchases are queried only
        // after a successful setup.
        billingClient.e(new k0.b_2() {
            @Override
            public void a(e_2 billingResult) {
                // 0: OK
                if (billingResult.b() == 0) {
                    // query owned purchases once connected
                    queryOwnedPurchases();
                }
            }

            @Override
            public void b() {
                // try reconnect with exponential backoff
                if (billingRetryCount < 5) {
                    billingRetryCount++;
                    // The delay doubles per attempt: retry 1 waits 2000 ms, 2 waits 4000 ms, up to
                    // 32000 ms on retry 5, after which no more reconnects are tried; each retry
                    // builds a new client.
                    int delayMs = (int) (1000 * Math.pow(2, billingRetryCount)); // 2s,4s,8s...
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startBillingConnection();
                        }
                    }, delayMs);
                }
            }
        });
    }

    // Called when purchases are updated
    private void onPurchasesUpdated(e_2 billingResult, List<Purchase> purchases) {
        // Only a successful result with a list is scanned; each purchase in state 1 persists the
        // flag and shows the dialog.
        if (billingResult.b() == 0 && purchases != null) {
            for (Purchase p : purchases) {
                // 1: purchased
                if (p.c() == 1) {
                    prefs.edit().putBoolean("checked", true).commit();
                    adFreeConfirmed = true;
                    showAdFreeThanks();
                }
            }
        } else if (billingResult.b() == 7) {
            // Treat as owned; persist local flag
            prefs.edit().putBoolean("checked", true).commit();
            adFreeConfirmed = true;
            showAdFreeThanks();
        }
    }

    private void queryOwnedPurchases() {
        k0.f_2 params = k0.f_2.a().b("inapp").a();
        billingClient.d(params, new k0.d_2() {
            @Override
            public void a(e_2 billingResult, List<Purchase> list) {
                // A failed query or null list leaves purchasesQueried false, so ads stay off for
                // the rest of the session.
                if (billingResult.b() != 0 || list == null) return;

                for (Purchase p : list) {
                    // check if product id matches and is purchased
                    if (p.b().get(0).equals(adFreeSku)
                            && p.c() == 1) {
                        prefs.edit().putBoolean("checked", true).commit();
                        adFreeConfirmed = true;

                    } else {
                        prefs.edit().remove("checked").commit();
                        adFreeConfirmed = false;
                    }
                }
                // Set even for an empty list, which leaves the flag and adFreeConfirmed as they
                // were.
                purchasesQueried = true;
            }
        });
    }


    private void showAdFreeThanks() {
        // Posted to the UI thread because the dialog has to be built there and this is reached
        // from billing callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("Thank you for purchasing the Ad-Free version. Restart the game to remove Ads.");
                builder.setNeutralButton("OK", null);
                builder.create().show();
            }
        });
    }

    // ------------------ Achievements & Leaderboards ------------------

    private String getLeaderboardId(int level) {
        // Levels 1 to 3 map to leaderboard ids; any other level yields null.
        switch (level) {
            case 1: return getString(R.string.leaderboard_darn_highest);
            case 2: return getString(R.string.leaderboard_damn_highest);
            case 3: return getString(R.string.leaderboard_dayum_highest);
        }
        return null;
    }

    @Override
    public void unlockAchievement(final int type) {
        // Types outside 1 to 5 are ignored.
        if (type < 1 || type > 5) return;
        try {
            String id = null;
            switch (type) {
                case 1: id = getString(R.string.achievement_damn_son); break;
                case 2: id = getString(R.string.achievement_dayum_son); break;
                case 3: id = getString(R.string.achievement_like_a_boss); break;
                case 4: id = getString(R.string.achievement_orble_guru); break;
                case 5: id = getString(R.string.achievement_orbler); break;
            }
            // Any exception from the lookup or unlock is printed and not passed to the game.
            k_2.a(this).a(id);
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void submitScore(int level, int score) {
        // Scores of zero or below are never submitted.
        if (score <= 0) return;
        try {
            String id = getLeaderboardId(level);
            k_2.c(this).a(id, score);
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public boolean isPurchased() { return purchased; }

    @Override
    public void rateGame() { openLink(3); }

    @Override
    public void openLink(int id) {
        String url = null;
        switch (id) {
            case 0: url = "https://developer.example/"; break;
            case 1: url = "https://music.example/artist"; break;
            case 2: url = "https://libgdx.com/"; break;
            case 3: url = "https://store.example/orble"; break;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void shareScreenshot(int score, String rank) {
        try {
            // The screenshot goes into the cache directory under a fixed name, so each share
            // overwrites the previous file.
            File f = new File(getApplicationContext().getCacheDir(), "screenshot.png");
            ScreenUtil.saveFrame(l0.i_2.e.c(f.getAbsolutePath(), g_2.a_2.Absolute));
            // The file is exposed through a FileProvider content URI, and the read-permission flag
            // below lets the receiving app open it.
            Uri screenshotUri = FileProvider.e(this, "com.example.orble.android.fileprovider", f);

            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            String text = rank + "! I just scored " + score + " in #Orble by @example_dev\nCheck it out: https://orble.example/";
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Orble for Android");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void showExitToast() {
        Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showInterstitialIfReady() {
        // An ad is shown only after owned purchases were queried, when no ad-free purchase is
        // confirmed, and when an ad has loaded.
        if (purchasesQueried && !adFreeConfirmed && interstitialAd != null) {
            runOnUiThread(() -> showInterstitial());
        }
    }

    //All Play Services
    @Override
    public void showAchievements() {
        k_2.b(this).a();
    }

    @Override
    public void showLeaderboard(int level) {
        try {
            String id = getLeaderboardId(level);
            // The leaderboard intent is fetched asynchronously and started when it arrives; 9004
            // is the request code passed to startActivityForResult.
            k_2.c(this).b(id).e(new h4.f_2<Intent>() {
                        @Override
                        public void c(Intent intent) {
                            startActivityForResult(intent, 9004);
                        }
                    });
        } catch (Exception e) { e.printStackTrace(); }
    }

    //Signing in with google play services
    public void signIn() {
        l_2.a(this);
        // Sign-in runs after the library call on the line above; the result is handled in
        // onSignInResult, which acts only when the task succeeded.
        k_2.b(this).b().b(task -> onSignInResult(task));
    }

    private void onSignInResult(h_2 task) {
        if (task.n()) {
            p3.b_2 acc = (p3.b_2) task.k();
            acc.a();
        }
    }

}
