package g3.module.backgroundchanger.callback

/** The host's rewarded-video hook, handed to BGChangeMagicView.setCallBackWatchVideo. */
interface IBGChangeVideoCallBack
