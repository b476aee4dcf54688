// Stand-in for the yfanads ad SDK (not served here): the server's word on a reward (per network; the CSJ one says whether the reward is verified).
package com.yfanads.android.core.reward;

public class YFRewardServerCallBackInf {

    public static class RewardInf {
    }

    public static class CsjRewardInf extends RewardInf {
        public boolean rewardVerify;
    }

    public RewardInf rewardInf;
}
