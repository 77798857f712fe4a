/*
 * Bridges a host runtime to the AppLovin MAX SDK: function objects registered in getFunctions call
 * the public methods here to start the SDK, set privacy and sound options, and load, show and
 * remove interstitial, rewarded, banner and MRec ads. The SDK callbacks land back on this class,
 * which forwards each one to the host as a status event whose code names what happened and whose
 * level carries ad details. initializeSDK must run first, because it is the only place the
 * Activity used by every other method is stored. Each ad format holds at most one live instance in
 * its own field.
 */
package jp.alnovik.MaxExtension;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.HashMap;
import java.util.Map;

import jp.alnovik.MaxExtension.functions.CreateBanner;
import jp.alnovik.MaxExtension.functions.CreateMRec;
import jp.alnovik.MaxExtension.functions.DestroyBanner;
import jp.alnovik.MaxExtension.functions.DestroyMRec;
import jp.alnovik.MaxExtension.functions.DisableCreativeDebugger;
import jp.alnovik.MaxExtension.functions.EnableCreativeDebugger;
import jp.alnovik.MaxExtension.functions.HideBanner;
import jp.alnovik.MaxExtension.functions.HideMRec;
import jp.alnovik.MaxExtension.functions.InitializeInterstitialAd;
import jp.alnovik.MaxExtension.functions.InitializeRewardedAd;
import jp.alnovik.MaxExtension.functions.InitializeSDK;
import jp.alnovik.MaxExtension.functions.IsInitializedSDK;
import jp.alnovik.MaxExtension.functions.IsMuted;
import jp.alnovik.MaxExtension.functions.IsReadyInterstitialAd;
import jp.alnovik.MaxExtension.functions.IsReadyRewardedAd;
import jp.alnovik.MaxExtension.functions.LoadInterstitialAd;
import jp.alnovik.MaxExtension.functions.LoadRewardedAd;
import jp.alnovik.MaxExtension.functions.Mute;
import jp.alnovik.MaxExtension.functions.SetDoNotSell;
import jp.alnovik.MaxExtension.functions.SetHasUserConsent;
import jp.alnovik.MaxExtension.functions.SetIsAgeRestrictedUser;
import jp.alnovik.MaxExtension.functions.ShowBanner;
import jp.alnovik.MaxExtension.functions.ShowInterstitialAd;
import jp.alnovik.MaxExtension.functions.ShowMRec;
import jp.alnovik.MaxExtension.functions.ShowMediationDebugger;
import jp.alnovik.MaxExtension.functions.ShowRewardedAd;
import jp.alnovik.MaxExtension.functions.UnMute;
import jp.alnovik.MaxExtension.functions.UpdateMRecPosition;
import jp.alnovik.MaxExtension.utils.FRELog;
import jp.alnovik.MaxExtension.utils.GGUtils;

/**
 * The context registers itself as the listener for interstitial, rewarded, banner and MRec ads, so
 * each callback below serves every format at once, and the ad unit ID inside the message is what
 * tells the formats apart.
 */
public class MaxContext extends FREContext
        implements MaxAdListener, MaxRewardedAdListener, MaxAdViewAdListener {

    private final String  LOG_TAG = "MaxExtension.Context";
    /**
     * Assigned only in initializeSDK, so every method that passes activity to the SDK or adds
     * views depends on initializeSDK having run first.
     */
    private       Activity activity = null;

    /**
     * Stays false from the start of initializeSDK until the SDK's initialization callback fires.
     */
    private Boolean               isInitializedSDK = false;
    private MaxInterstitialAd     interstitialAd   = null;
    private MaxRewardedAd         rewardedAd       = null;
    private MaxAdView             bannerView       = null;
    private MaxAdView             mrecView         = null;
    /**
     * Static, so it is shared by every MaxContext instance. createMRec replaces it, and destroyMRec
     * removes it from the layout and nulls it.
     */
    private static View           sMrecDummyView   = null;
    /**
     * Set in createMRec to the MRec size in pixels; updateMRecPosition uses these unscaled sizes
     * as the base for its scale factor, and they are 0 before the first createMRec.
     */
    private Integer               mrecViewWidth    = 0;
    private Integer               mrecViewHeight   = 0;

    public MaxContext() {
        super();
        FRELog.d(LOG_TAG, "Constructor.");
    }

    @Override
    public void dispose() {
        FRELog.d(LOG_TAG, "Dispose.");

        // Each ad is destroyed and its field nulled, so any later call finds null, logs and
        // returns instead of touching a destroyed ad.
        isInitializedSDK = false;
        if (null != interstitialAd) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (null != rewardedAd) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        if (null != bannerView) {
            bannerView.destroy();
            bannerView = null;
        }
        if (null != mrecView) {
            mrecView.destroy();
            mrecView = null;
        }
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        FRELog.d(LOG_TAG, "getFunctions.");

        // A new map is built on each call; its keys are the names through which the host calls
        // each function object on this context.
        final Map<String, FREFunction> functions = new HashMap<>();
        functions.put("GLGMaxInitializeSdk", new InitializeSDK());
        functions.put("GLGMaxIsInitializedSdk", new IsInitializedSDK());
        functions.put("GLGMaxSetHasUserConsent", new SetHasUserConsent());
        functions.put("GLGMaxSetIsAgeRestrictedUser", new SetIsAgeRestrictedUser());
        functions.put("GLGMaxSetDoNotSell", new SetDoNotSell());
        functions.put("GLGMaxIsMuted", new IsMuted());
        functions.put("GLGMaxMute", new Mute());
        functions.put("GLGMaxUnmute", new UnMute());
        functions.put("GLGMaxShowMediationDebugger", new ShowMediationDebugger());
        functions.put("GLGMaxEnableCreativeDebugger", new EnableCreativeDebugger());
        functions.put("GLGMaxDisableCreativeDebugger", new DisableCreativeDebugger());
        functions.put("GLGMaxInitInterstitialAd", new InitializeInterstitialAd());
        functions.put("GLGMaxIsReadyInterstitialAd", new IsReadyInterstitialAd());
        functions.put("GLGMaxLoadInterstitialAd", new LoadInterstitialAd());
        functions.put("GLGMaxShowInterstitialAd", new ShowInterstitialAd());
        functions.put("GLGMaxInitRewardedAd", new InitializeRewardedAd());
        functions.put("GLGMaxIsReadyRewardedAd", new IsReadyRewardedAd());
        functions.put("GLGMaxLoadRewardedAd", new LoadRewardedAd());
        functions.put("GLGMaxShowRewardedAd", new ShowRewardedAd());
        functions.put("GLGMaxCreateBanner", new CreateBanner());
        functions.put("GLGMaxShowBanner", new ShowBanner());
        functions.put("GLGMaxHideBanner", new HideBanner());
        functions.put("GLGMaxDestroyBanner", new DestroyBanner());
        functions.put("GLGMaxCreateMRec", new CreateMRec());
        functions.put("GLGMaxUpdateMRecPosition", new UpdateMRecPosition());
        functions.put("GLGMaxShowMRec", new ShowMRec());
        functions.put("GLGMaxHideMRec", new HideMRec());
        functions.put("GLGMaxDestroyMRec", new DestroyMRec());
        return functions;
    }

    public void initializeSDK(Boolean isVerboseLogging) {
        FRELog.d(LOG_TAG, "InitializeSDK.");

        activity = getActivity();
        // Cleared before initialization starts, so isInitializedSDK reports false until the
        // callback below sets it again, even when called a second time.
        isInitializedSDK = false;
        if (isVerboseLogging) {
            AppLovinSdk.getInstance(activity).getSettings().setVerboseLogging(true);
        }
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        // Initialization completes asynchronously; only the callback sets the flag and sends
        // "didInitializeSdk" with an empty level.
        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                FRELog.i(LOG_TAG, "AppLovin SDK is initialized, start loading ads.");
                isInitializedSDK = true;
                dispatchStatusEventAsync("didInitializeSdk", "");
            }
        });
    }

    public boolean isInitializedSDK() {
        return isInitializedSDK;
    }

    /**
     * The three privacy setters pass activity to the SDK, so they rely on initializeSDK having
     * stored it.
     */
    public void setHasUserConsent(Boolean hasUserConsent) {
        AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, activity);
    }

    public void setIsAgeRestrictedUser(Boolean isAgeRestrictedUser) {
        AppLovinPrivacySettings.setIsAgeRestrictedUser(isAgeRestrictedUser, activity);
    }

    public void setDoNotSell(Boolean doNotSell) {
        AppLovinPrivacySettings.setDoNotSell(doNotSell, activity);
    }

    public boolean isMuted() {
        return AppLovinSdk.getInstance(activity).getSettings().isMuted();
    }

    public void mute() {
        AppLovinSdk.getInstance(activity).getSettings().setMuted(true);
    }

    public void unMute() {
        AppLovinSdk.getInstance(activity).getSettings().setMuted(false);
    }

    public void showMediationDebugger() {
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }

    public void enableCreativeDebugger() {
        AppLovinSdk.getInstance(activity).getSettings().setCreativeDebuggerEnabled(true);
    }

    public void disableCreativeDebugger() {
        AppLovinSdk.getInstance(activity).getSettings().setCreativeDebuggerEnabled(false);
    }

    public void initializeInterstitialAd(String adUnitId) {
        // A new interstitial object is stored on each call, and the listener must be set before
        // loadAd so load and display callbacks reach this context.
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        interstitialAd.setListener(this);
    }

    public boolean isReadyInterstitialAd() {
        if (null == interstitialAd) {
            FRELog.i(LOG_TAG, "InterstitialAd is null.");
            return false;
        }
        return interstitialAd.isReady();
    }

    public void loadInterstitialAd() {
        if (null == interstitialAd) {
            FRELog.i(LOG_TAG, "InterstitialAd is null.");
            return;
        }
        interstitialAd.loadAd();
    }

    public void showInterstitialAd() {
        // When either guard stops the show, only a log line is written and no status event is sent
        // to the host.
        if (null == interstitialAd) {
            FRELog.i(LOG_TAG, "InterstitialAd is null.");
            return;
        }
        if (!interstitialAd.isReady()) {
            FRELog.i(LOG_TAG, "InterstitialAd is not ready.");
            return;
        }
        interstitialAd.showAd();
    }

    public void initializeRewardedAd(String adUnitId) {
        // The rewarded ad comes from the SDK's getInstance keyed by ad unit ID rather than a
        // constructor.
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        rewardedAd.setListener(this);
    }

    public boolean isReadyRewardedAd() {
        if (null == rewardedAd) {
            FRELog.i(LOG_TAG, "RewardedAd is null.");
            return false;
        }
        return rewardedAd.isReady();
    }

    public void loadRewardedAd() {
        if (null == rewardedAd) {
            FRELog.i(LOG_TAG, "RewardedAd is null.");
            return;
        }
        rewardedAd.loadAd();
    }

    public void showRewardedAd() {
        if (null == rewardedAd) {
            FRELog.i(LOG_TAG, "RewardedAd is null.");
            return;
        }
        if (!rewardedAd.isReady()) {
            FRELog.i(LOG_TAG, "RewardedAd is not ready.");
            return;
        }
        rewardedAd.showAd();
    }

    public void createBanner(String adUnitId, String position) {
        FRELog.i(LOG_TAG, "Create banner. AdUnitId:" + adUnitId + ", Position:" + position);

        // Only one banner is held, so a later createBanner first takes the old banner out of the
        // layout and destroys it. The placement is always "Footer", whatever position is given.
        if (null != bannerView) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            // The new adUnitId is passed here only for destroyBanner's log message; the old banner
            // is destroyed whatever ID it had.
            destroyBanner(adUnitId);
        }
        bannerView = new MaxAdView(adUnitId, activity);
        bannerView.setPlacement("Footer");
        bannerView.setListener(this);
        // Adaptive banner height in dp converted to pixels; for example, 50 dp at a display scale
        // of 2 gives heightPx 100.
        final int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight();
        final int heightPx = AppLovinSdkUtils.dpToPx(activity, heightDp);
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));
        bannerView.setExtraParameter("adaptive_banner", "true");
        // addContentView applies these params to the banner, and only these carry the gravity
        // chosen from position.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx);
        // An unsupported position string yields -1 from convertPositionToGravity, after a warning
        // is logged.
        params.gravity = convertPositionToGravity(position);
        bannerView.setBackgroundColor(Color.TRANSPARENT);
        activity.addContentView(bannerView, params);
        bannerView.loadAd();
    }

    public void showBanner(String adUnitId) {
        if (null == bannerView) {
            FRELog.w(LOG_TAG, "Not found banner. AdUnitId:" + adUnitId);
            return;
        }
        // Showing resumes auto-refresh and hiding stops it, so a hidden banner does not keep
        // fetching ads.
        bannerView.setVisibility(View.VISIBLE);
        bannerView.startAutoRefresh();
    }

    public void hideBanner(String adUnitId) {
        if (null == bannerView) {
            FRELog.w(LOG_TAG, "Not found banner. AdUnitId:" + adUnitId);
            return;
        }
        bannerView.setVisibility(View.GONE);
        bannerView.stopAutoRefresh();
    }

    public void destroyBanner(String adUnitId) {
        if (null == bannerView) {
            FRELog.w(LOG_TAG, "Not found banner. AdUnitId:" + adUnitId);
            return;
        }
        // Only destroys and drops the reference; taking the view out of the layout happens in
        // createBanner before it calls this.
        bannerView.destroy();
        bannerView = null;
    }

    public void createMRec(String adUnitId) {
        FRELog.i(LOG_TAG, "Create MRec. AdUnitId:" + adUnitId);
        // Only one MRec is held, so an earlier one is taken out of the layout and destroyed first.
        if (null != mrecView) {
            ((ViewGroup) mrecView.getParent()).removeView(mrecView);
            destroyMRec(adUnitId);
        }

        // Almost fully transparent view kept behind the MRec at its scaled size
        sMrecDummyView = new View(activity);
        sMrecDummyView.setVisibility(View.INVISIBLE);
        // Black at alpha 1 out of 255.
        sMrecDummyView.setBackgroundColor(0x01000000);
        sMrecDummyView.setClickable(false);
        activity.addContentView(sMrecDummyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        mrecView = new MaxAdView(adUnitId, MaxAdFormat.MREC, activity);
        mrecView.setPlacement("MRec");
        mrecView.setListener(this);
        // The MRec is 300 by 250 dp; at a display scale of 2 these become 600 and 500 pixels.
        mrecViewWidth = AppLovinSdkUtils.dpToPx(activity, 300);
        mrecViewHeight = AppLovinSdkUtils.dpToPx(activity, 250);
        mrecView.setBackgroundColor(Color.TRANSPARENT);
        activity.addContentView(mrecView, new FrameLayout.LayoutParams(mrecViewWidth, mrecViewHeight));
        mrecView.loadAd();
    }

    public void updateMRecPosition(String adUnitId, float size, int centerX, int centerY) {
        FRELog.i(LOG_TAG, "Update MRec Position. AdUnitId:" + adUnitId + ", Width:" + size + ", CenterX:" + centerX + ", CenterY:" + centerY);
        if (null == mrecView) {
            FRELog.w(LOG_TAG, "Not found MRec. AdUnitId:" + adUnitId);
            return;
        }
        // With mrecViewWidth 600, mrecViewHeight 500, size 0.5 and a screen width of 1080, rate is
        // 0.5 * 1080 / 600 = 0.9, so the dummy view gets 540 by 450 pixels and is placed at
        // centerX - 270, centerY - 225, centred on the given point.
        final float screenWidth = GGUtils.getScreenWidth(activity);
        final float rate = size * screenWidth / mrecViewWidth;
        sMrecDummyView.setLayoutParams(new FrameLayout.LayoutParams((int)(mrecViewWidth * rate), (int)(mrecViewHeight * rate)));
        sMrecDummyView.setX(centerX - mrecViewWidth * rate / 2.0f);
        sMrecDummyView.setY(centerY - mrecViewHeight * rate / 2.0f);
        // Scaling pivots on the view's centre by default, so the MRec keeps its unscaled size in
        // layout and is placed by half its unscaled width and height; its scaled image still
        // appears centred on centerX and centerY.
        mrecView.setScaleX(rate);
        mrecView.setScaleY(rate);
        mrecView.setX(centerX - mrecViewWidth / 2.0f);
        mrecView.setY(centerY - mrecViewHeight / 2.0f);
    }

    public void showMRec(String adUnitId) {
        FRELog.i(LOG_TAG, "Show MRec. AdUnitId:" + adUnitId);
        if (null == mrecView) {
            FRELog.w(LOG_TAG, "Not found MRec. AdUnitId:" + adUnitId);
            return;
        }
        // The dummy view is shown and hidden together with the MRec.
        sMrecDummyView.setVisibility(View.VISIBLE);
        mrecView.setVisibility(View.VISIBLE);
        mrecView.startAutoRefresh();
    }

    public void hideMRec(String adUnitId) {
        if (null == mrecView) {
            FRELog.w(LOG_TAG, "Not found MRec. AdUnitId:" + adUnitId);
            return;
        }
        mrecView.setVisibility(View.GONE);
        mrecView.stopAutoRefresh();
        // The MRec is set to GONE while the dummy view only becomes INVISIBLE, its state before
        // the first showMRec.
        sMrecDummyView.setVisibility(View.INVISIBLE);
    }

    public void destroyMRec(String adUnitId) {
        if (null == mrecView) {
            FRELog.w(LOG_TAG, "Not found MRec. AdUnitId:" + adUnitId);
            return;
        }
        mrecView.destroy();
        mrecView = null;
        ((ViewGroup) sMrecDummyView.getParent()).removeView(sMrecDummyView);
        sMrecDummyView = null;
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Private methods
    // -----------------------------------------------------------------------------------------------------------------
    private int convertPositionToGravity(final String position) {
        // For example "bottom_center" gives Gravity.CENTER | Gravity.BOTTOM; a null position makes
        // the String switch throw NullPointerException.
        switch (position) {
            case "top_left":
                return Gravity.START | Gravity.TOP;
            case "top_center":
                return Gravity.CENTER | Gravity.TOP;
            case "top_right":
                return Gravity.END | Gravity.TOP;
            case "center_left":
                return Gravity.START | Gravity.CENTER_VERTICAL;
            case "centered":
                return Gravity.CENTER;
            case "center_right":
                return Gravity.END | Gravity.CENTER_VERTICAL;
            case "bottom_left":
                return Gravity.START | Gravity.BOTTOM;
            case "bottom_center":
                return Gravity.CENTER | Gravity.BOTTOM;
            case "bottom_right":
                return Gravity.END | Gravity.BOTTOM;
            default:
                FRELog.w(LOG_TAG, "Not supported position. Position:" + position);
                return -1;
        }
    }

    /**
     * Builds the status-event level, e.g. "AdUnitID:<id>, AdNetworkName:<network>,
     * Placement:Footer, CreativeId:<id>, DspName:<dsp>", with placement Footer for banners and
     * MRec for MRecs.
     */
    public String makeMessage(MaxAd ad) {
        return "AdUnitID:" + ad.getAdUnitId()
                + ", AdNetworkName:" + ad.getNetworkName()
                + ", Placement:" + ad.getPlacement()
                + ", CreativeId:" + ad.getCreativeId()
                + ", DspName:" + ad.getDspName();
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        final String message = makeMessage(ad);
        FRELog.d(LOG_TAG, "onAdLoaded. " + message);
        dispatchStatusEventAsync("didLoad", message);
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // No MaxAd exists for a failed load, so the message is built from the ad unit ID and the
        // error code and text instead of makeMessage.
        final String message = "AdUnitID:" + adUnitId + ", ErrorCode:" + error.getCode() + ", ErrorMessage:" + error.getMessage();
        FRELog.e(LOG_TAG, "onAdLoadFailed. " + message);
        dispatchStatusEventAsync("didFailToLoad", message);
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
        final String message = makeMessage(ad);
        FRELog.d(LOG_TAG, "onAdDisplayed. " + message);
        dispatchStatusEventAsync("didDisplay", message);
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // The ad details are followed by the error code and message.
        final String message = makeMessage(ad) + ", ErrorCode:" + error.getCode() + ", ErrorMessage:" + error.getMessage();
        FRELog.e(LOG_TAG, "onAdDisplayFailed. " + message);
        dispatchStatusEventAsync("didFailToDisplay", message);
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        final String message = makeMessage(ad);
        FRELog.d(LOG_TAG, "onAdHidden. " + message);
        dispatchStatusEventAsync("didHide", message);
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
        final String message = makeMessage(ad);
        FRELog.d(LOG_TAG, "onAdClicked. " + message);
        dispatchStatusEventAsync("didClick", message);
    }

    @Override
    public void onRewardedVideoStarted(final MaxAd ad) {
        final String message = makeMessage(ad);
        FRELog.d(LOG_TAG, "onRewardedVideoStarted. " + message);
        dispatchStatusEventAsync("didStartRewardedVideo", message);
    }

    @Override
    public void onRewardedVideoCompleted(final MaxAd ad) {
        final String message = makeMessage(ad);
        FRELog.d(LOG_TAG, "onRewardedVideoCompleted. " + message);
        dispatchStatusEventAsync("didCompleteRewardedVideo", message);
    }

    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
        final String message = makeMessage(ad);
        FRELog.d(LOG_TAG, "onUserRewarded. " + message);
        dispatchStatusEventAsync("didRewardUser", message);
    }

    @Override
    public void onAdExpanded(final MaxAd ad) {
        final String message = makeMessage(ad);
        FRELog.d(LOG_TAG, "onAdExpanded. " + message);
        dispatchStatusEventAsync("didAdExpanded", message);
    }

    @Override
    public void onAdCollapsed(final MaxAd ad) {
        final String message = makeMessage(ad);
        FRELog.d(LOG_TAG, "onAdCollapsed. " + message);
        dispatchStatusEventAsync("didAdCollapsed", message);
    }
}
