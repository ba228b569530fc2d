package com.mygdx.game;

/**
 * Ads, sign-in, leaderboard and achievement services of the platform the game runs on. The
 * launcher hands one to MyGdxGame.
 */
public interface AdsController {

    void setTrackerScreenName(String screenName);

    void submitScoreGPGS(String leaderboardId, long score);

    void unlockAchievementGPGS(String achievementId);

    int getBannerHeight();

    int requestBannerHeightIos();

    boolean getSignedInGPGS();

    /**
     * then runs once the ad is closed, or at once when no ad is shown.
     */
    void showInterstitialAd(Runnable then);
}
