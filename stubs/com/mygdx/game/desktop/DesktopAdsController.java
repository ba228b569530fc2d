package com.mygdx.game.desktop;

import com.mygdx.game.AdsController;

/**
 * Stand-in for the ad, Play Games sign-in and leaderboard services, which the desktop does not
 * have: never signed in, no banner, nothing is submitted, and an interstitial is skipped so its
 * Runnable runs at once.
 */
public class DesktopAdsController implements AdsController {

    @Override
    public void setTrackerScreenName(String screenName) {
    }

    @Override
    public void submitScoreGPGS(String leaderboardId, long score) {
    }

    @Override
    public void unlockAchievementGPGS(String achievementId) {
    }

    @Override
    public int getBannerHeight() {
        return 0;
    }

    @Override
    public int requestBannerHeightIos() {
        return 0;
    }

    @Override
    public boolean getSignedInGPGS() {
        return false;
    }

    @Override
    public void showInterstitialAd(Runnable then) {
        then.run();
    }
}
