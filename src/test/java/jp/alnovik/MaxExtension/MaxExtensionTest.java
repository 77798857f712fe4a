/*
 * Drives MaxExtension only through its named functions, as ActionScript would, and checks what a
 * host sees: status event strings, views in the activity's content view, and lines the AppLovin
 * classes log. Tests that need the SDK call startSdk first. call and invoke are chosen on purpose:
 * invoke leaves queued events unrun, so a test can read state or dispose before they arrive.
 */
package jp.alnovik.MaxExtension;

import static jp.alnovik.HostedContext.idle;
import static jp.alnovik.HostedContext.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import jp.alnovik.HostedContext;

/** 1080 px wide at density 2: the numbers of MaxContext's worked example. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h960dp-xhdpi")
public class MaxExtensionTest {
    /**
     * JUnit makes a new instance per test, so each test has its own extension and host, and the
     * host has already attached the context.
     */
    private final MaxExtension extension = new MaxExtension();
    private final HostedContext air = new HostedContext(extension);

    /**
     * Runs after every test, failed ones too, so each test's context and ads are disposed before
     * the next.
     */
    @After
    public void disposeExtension() {
        extension.dispose();
    }

    /**
     * Starts the SDK with verbose logging off; call idles, so didInitializeSdk has arrived and is
     * cleared, and each test's event list starts empty.
     */
    private void startSdk() {
        air.call("GLGMaxInitializeSdk", false);
        air.events.clear();
    }

    /**
     * One ad event as the host records it, code then level, with MaxAd's fixed network name and
     * null creative id and DSP name; event("didLoad", "banner", "Footer") gives "didLoad
     * AdUnitID:banner, AdNetworkName:StandIn, Placement:Footer, CreativeId:null, DspName:null".
     */
    private static String event(String code, String adUnitId, String placement) {
        return code + " AdUnitID:" + adUnitId + ", AdNetworkName:StandIn, Placement:" + placement
                + ", CreativeId:null, DspName:null";
    }

    /**
     * 0 is the last child added to the content view, 1 the one before; the tests find an MRec at 0
     * and its backing view at 1.
     */
    private View contentChild(int fromEnd) {
        final ViewGroup content = air.activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1 - fromEnd);
    }

    @Test
    public void oneContextIsSharedAndDisposeDestroysEveryAd() {
        assertSame(air.context, extension.createContext("other"));
        startSdk();
        // invoke, not call: the main looper never runs before dispose, so no event these calls
        // queued has reached the host yet.
        air.invoke("GLGMaxInitInterstitialAd", "interstitial");
        air.invoke("GLGMaxLoadInterstitialAd");
        air.invoke("GLGMaxInitRewardedAd", "rewarded");
        air.invoke("GLGMaxLoadRewardedAd");
        air.invoke("GLGMaxCreateBanner", "banner", "top_left");
        final View banner = contentChild(0);
        air.invoke("GLGMaxCreateMRec", "mrec");
        final View mrec = contentChild(0);

        extension.dispose();
        idle();
        banner.performClick();
        mrec.performClick();
        idle();

        // Neither the events queued before dispose nor clicks on the two ad views after it reach
        // the host.
        assertEquals(List.of(), air.events);
        assertNotSame(air.context, extension.createContext(""));
    }

    @Test
    public void initializeSdkDispatchesDidInitializeSdkLater() {
        assertFalse(air.call("GLGMaxIsInitializedSdk").getAsBool());
        air.invoke("GLGMaxInitializeSdk", true);
        // invoke leaves the looper unrun, so the SDK still reads as uninitialized until idle lets
        // the queued work finish.
        assertFalse(air.invoke("GLGMaxIsInitializedSdk").getAsBool());
        idle();

        // didInitializeSdk has an empty level, so the recorded string ends in the separating
        // space.
        assertEquals(List.of("didInitializeSdk "), air.events);
        assertTrue(air.call("GLGMaxIsInitializedSdk").getAsBool());
        assertTrue(logs("AppLovinSdk").containsAll(List.of("setVerboseLogging true", "setMediationProvider max")));
    }

    @Test
    public void privacyValuesReachTheSdk() {
        startSdk();
        air.call("GLGMaxSetHasUserConsent", true);
        air.call("GLGMaxSetIsAgeRestrictedUser", false);
        air.call("GLGMaxSetDoNotSell", true);

        assertTrue(logs("AppLovinSdk").containsAll(
                List.of("setHasUserConsent true", "setIsAgeRestrictedUser false", "setDoNotSell true")));
    }

    @Test
    public void muteAndUnmute() {
        startSdk();
        air.call("GLGMaxMute");
        assertTrue(air.call("GLGMaxIsMuted").getAsBool());
        air.call("GLGMaxUnmute");
        assertFalse(air.call("GLGMaxIsMuted").getAsBool());
    }

    @Test
    public void debuggersReachTheSdk() {
        startSdk();
        air.call("GLGMaxShowMediationDebugger");
        air.call("GLGMaxEnableCreativeDebugger");
        air.call("GLGMaxDisableCreativeDebugger");

        // Only the last three AppLovinSdk lines are compared, so startSdk's lines don't matter,
        // but the order of these three does.
        final List<String> sdk = logs("AppLovinSdk");
        assertEquals(List.of("showMediationDebugger", "setCreativeDebuggerEnabled true", "setCreativeDebuggerEnabled false"),
                sdk.subList(sdk.size() - 3, sdk.size()));
    }

    @Test
    public void interstitialLoadsShowsAndHides() {
        startSdk();
        air.call("GLGMaxInitInterstitialAd", "interstitial");
        assertFalse(air.call("GLGMaxIsReadyInterstitialAd").getAsBool());
        air.call("GLGMaxLoadInterstitialAd");
        assertTrue(air.call("GLGMaxIsReadyInterstitialAd").getAsBool());
        air.call("GLGMaxShowInterstitialAd");

        assertFalse(air.call("GLGMaxIsReadyInterstitialAd").getAsBool());
        // Display and hide arrive after the load event, in that order; the interstitial has no
        // placement, so each level reads Placement:null.
        assertEquals(List.of(event("didLoad", "interstitial", "null"), event("didDisplay", "interstitial", "null"),
                event("didHide", "interstitial", "null")), air.events);
    }

    @Test
    public void rewardedAdRewardsTheUser() {
        startSdk();
        air.call("GLGMaxInitRewardedAd", "rewarded");
        air.call("GLGMaxLoadRewardedAd");
        assertTrue(air.call("GLGMaxIsReadyRewardedAd").getAsBool());
        air.call("GLGMaxShowRewardedAd");

        assertFalse(air.call("GLGMaxIsReadyRewardedAd").getAsBool());
        assertEquals(List.of(event("didLoad", "rewarded", "null"), event("didDisplay", "rewarded", "null"),
                event("didStartRewardedVideo", "rewarded", "null"), event("didCompleteRewardedVideo", "rewarded", "null"),
                event("didRewardUser", "rewarded", "null"), event("didHide", "rewarded", "null")), air.events);
    }

    @Test
    public void bannerIsShownOnTheActivityUntilDestroyed() {
        startSdk();
        // A second banner, even under another id, replaces the first: the old view leaves its
        // parent and a click on it adds no event.
        air.call("GLGMaxCreateBanner", "old", "top_left");
        final View old = contentChild(0);
        air.events.clear();
        air.call("GLGMaxCreateBanner", "banner", "bottom_center");
        final View banner = contentChild(0);
        assertNull(old.getParent());
        old.performClick();
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertTrue(banner instanceof MaxAdView);
        // Gravity.CENTER | BOTTOM equals CENTER_HORIZONTAL | BOTTOM, 0x51, because BOTTOM's bits
        // already include CENTER_VERTICAL's, so this agrees with the bottom_center row below.
        assertEquals(Gravity.CENTER | Gravity.BOTTOM, params.gravity);
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, params.width);
        // 100 px is the 50 dp banner height at density 2; the width fills the parent.
        assertEquals(100, params.height);
        banner.performClick();
        idle();
        assertEquals(List.of(event("didLoad", "banner", "Footer"), event("didClick", "banner", "Footer")), air.events);

        air.call("GLGMaxHideBanner", "banner");
        // Hide sets GONE and stops auto refresh, show sets VISIBLE and restarts it; indices 2 and
        // 3 skip the two MaxAdView lines logged before hide.
        assertEquals(View.GONE, banner.getVisibility());
        air.call("GLGMaxShowBanner", "banner");
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(List.of("stopAutoRefresh", "startAutoRefresh"), logs("MaxAdView").subList(2, 4));

        air.call("GLGMaxDestroyBanner", "banner");
        banner.performClick();
        idle();
        // After destroy the click adds nothing, leaving the two earlier events.
        assertEquals(2, air.events.size());
    }

    @Test
    public void mrecIsShownHiddenAndDestroyed() {
        startSdk();
        air.call("GLGMaxCreateMRec", "old");
        final View oldBacking = contentChild(1);
        final View oldMrec = contentChild(0);
        air.events.clear();
        air.call("GLGMaxCreateMRec", "mrec");
        final View backing = contentChild(1);
        final View mrec = contentChild(0);
        assertNull(oldBacking.getParent());
        assertNull(oldMrec.getParent());
        oldMrec.performClick();
        idle();
        assertEquals(View.INVISIBLE, backing.getVisibility());
        assertEquals(List.of(event("didLoad", "mrec", "MRec")), air.events);

        air.call("GLGMaxShowMRec", "mrec");
        assertEquals(View.VISIBLE, backing.getVisibility());
        assertEquals(View.VISIBLE, mrec.getVisibility());
        air.call("GLGMaxHideMRec", "mrec");
        // Hide leaves the backing INVISIBLE, keeping its layout space, while the MRec itself goes
        // GONE.
        assertEquals(View.INVISIBLE, backing.getVisibility());
        assertEquals(View.GONE, mrec.getVisibility());

        air.call("GLGMaxDestroyMRec", "mrec");
        mrec.performClick();
        idle();
        assertEquals(1, air.events.size());
    }

    @Test
    public void mrecPositionFollowsTheWorkedExample() {
        startSdk();
        air.call("GLGMaxCreateMRec", "mrec");
        final View backing = contentChild(1);
        final View mrec = contentChild(0);
        // 600 × 500 px is the unscaled MRec, 300 × 250 dp at density 2.
        assertEquals(600, mrec.getLayoutParams().width);
        assertEquals(500, mrec.getLayoutParams().height);

        air.call("GLGMaxUpdateMRecPosition", "mrec", 0.5, 540, 960);

        // These values fit a backing 0.5 × 1080 = 540 px wide centred on (540, 960): scale 540 /
        // 600 = 0.9, height 500 × 0.9 = 450, x 540 − 540 / 2 = 270, y 960 − 450 / 2 = 735.
        assertEquals(540, backing.getLayoutParams().width);
        assertEquals(450, backing.getLayoutParams().height);
        assertEquals(270f, backing.getX(), 0.01f);
        assertEquals(735f, backing.getY(), 0.01f);
        assertEquals(0.9f, mrec.getScaleX(), 0.0001f);
        assertEquals(0.9f, mrec.getScaleY(), 0.0001f);
        // The MRec scales about its centre, so its unscaled box is set back by half the size
        // scaling removed: x 270 − (600 − 540) / 2 = 240, y 735 − (500 − 450) / 2 = 710, and the
        // scaled MRec then covers the backing exactly.
        assertEquals(240f, mrec.getX(), 0.01f);
        assertEquals(710f, mrec.getY(), 0.01f);
    }

    @Test
    public void bannerPositionsMapToGravity() {
        startSdk();
        // Every create reuses the id "banner", so each replaces the last and contentChild(0) is
        // the newest; an unknown name such as "middle" leaves gravity at -1, FrameLayout's
        // UNSPECIFIED_GRAVITY.
        final Object[][] cases = {
                {"top_left", Gravity.START | Gravity.TOP},
                {"top_center", Gravity.CENTER_HORIZONTAL | Gravity.TOP},
                {"top_right", Gravity.END | Gravity.TOP},
                {"center_left", Gravity.START | Gravity.CENTER_VERTICAL},
                {"centered", Gravity.CENTER},
                {"center_right", Gravity.END | Gravity.CENTER_VERTICAL},
                {"bottom_left", Gravity.START | Gravity.BOTTOM},
                {"bottom_center", Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM},
                {"bottom_right", Gravity.END | Gravity.BOTTOM},
                {"middle", -1},
        };
        for (Object[] position : cases) {
            air.call("GLGMaxCreateBanner", "banner", position[0]);
            assertEquals((String) position[0], position[1],
                    ((FrameLayout.LayoutParams) contentChild(0).getLayoutParams()).gravity);
        }
    }

    @Test
    public void showBeforeLoadDispatchesNothing() {
        startSdk();
        air.call("GLGMaxInitInterstitialAd", "interstitial");
        // Showing before a load queues no event at all, not even a failure.
        air.call("GLGMaxShowInterstitialAd");
        air.call("GLGMaxInitRewardedAd", "rewarded");
        air.call("GLGMaxShowRewardedAd");

        assertEquals(List.of(), air.events);
    }

    @Test
    public void callsBeforeCreateAndAfterDestroyOnlyWarn() {
        startSdk();
        final int views = ((ViewGroup) air.activity.findViewById(android.R.id.content)).getChildCount();
        for (String function : List.of("GLGMaxShowBanner", "GLGMaxHideBanner", "GLGMaxDestroyBanner",
                "GLGMaxShowMRec", "GLGMaxHideMRec", "GLGMaxDestroyMRec")) {
            air.call(function, "unit");
        }
        air.call("GLGMaxUpdateMRecPosition", "unit", 0.5, 1, 2);
        air.call("GLGMaxCreateBanner", "banner", "centered");
        air.call("GLGMaxDestroyBanner", "banner");
        air.call("GLGMaxShowBanner", "banner");

        final long warnings = ShadowLog.getLogsForTag("MaxExtension.Context").stream()
                .filter(log -> log.type == Log.WARN && log.msg.startsWith("Not found")).count();
        // Eight misses: the six calls and the position update on an id never created, plus the
        // show after destroy; destroying a created banner does not warn.
        assertEquals(8, warnings);
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.type == Log.ERROR));
        assertEquals(views + 1, ((ViewGroup) air.activity.findViewById(android.R.id.content)).getChildCount());
        assertEquals(List.of(event("didLoad", "banner", "Footer")), air.events);
    }

    @Test
    public void loadFailureReportsTheErrorInItsMessage() {
        startSdk();
        // An empty ad unit id makes the load fail; the failure's level carries the id, error code
        // and message in place of an ad's fields.
        air.call("GLGMaxInitInterstitialAd", "");
        air.call("GLGMaxLoadInterstitialAd");

        assertEquals(List.of("didFailToLoad AdUnitID:, ErrorCode:-1, ErrorMessage:No ad unit id."), air.events);
        assertFalse(air.call("GLGMaxIsReadyInterstitialAd").getAsBool());
    }
}
