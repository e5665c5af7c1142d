/*
 * Plays the bundled video2 clip full screen with ExoPlayer, then moves to MainActivity. This
 * happens either when the "go" button is tapped, or when a 500 ms timer has used up a 7224 ms
 * budget while the app is in the foreground. The timer also counts elapsed time in currentTime.
 * onStart and onResume use that value to seek a rebuilt or resumed player, capped at 7224 ms.
 * onStart builds a new player each time, the timer is created only once, and onDestroy cancels it
 * and releases the player.
 */
package com.fenlerix.springbreezepower.ui;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;

import butterknife.BindView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.fenlerix.springbreezepower.MainActivity;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.base.BaseActivity;
import com.fenlerix.springbreezepower.view.CustomVideoView2;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 开机视频
 */
public class SplashVideoActivity extends BaseActivity {

    @BindView(R.id.customView)
    CustomVideoView2 customView;
    @BindView(R.id.but_go)
    QMUIRoundButton but_go;
    @BindView(R.id.player)
    StyledPlayerView styledPlayerView;
    private int mVideoCurrantPosition = 0;
    private SimpleExoPlayer player;
    private RxPermissions rxPermissions;

    /**
     * Milliseconds left before leaving. Each tick subtracts 500, so the value first drops below
     * zero on the 15th tick (7224 - 15 × 500 = -276), about 7 s after the first tick at delay 0.
     */
    private long time = 3612 * 2;
    private Timer timer;

    @Override
    public int getLayoutId() {
        QMUIDisplayHelper.setFullScreen(this);
        return R.layout.activity_splash_video;
    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(SplashVideoActivity.this);

        but_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SplashVideoActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    /**
     * Elapsed milliseconds counted by the timer, not read from the player, so it keeps growing
     * while the activity is in the background.
     */
    private long currentTime;

    /**
     * onStart calls this on every return to the screen, so any earlier player is released before a
     * new one is built and seeked to currentTime.
     */
    private void initializePlayer() {
        //ExoPlayer播放器
        if (player != null) {
            player.release();
        }
        player = new SimpleExoPlayer.Builder(SplashVideoActivity.this).build();
        styledPlayerView.setPlayer(player);
        styledPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        new TextureView(this);
        styledPlayerView.hideController();
        styledPlayerView.setKeepContentOnPlayerReset(true);
        Uri defaultUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video2);
        MediaItem mediaItem = MediaItem.fromUri(defaultUri);
        player.setMediaItem(mediaItem);
        player.setPlayWhenReady(true);
        player.seekTo(currentTime);
        player.prepare();

        /**
         * 执行后立即延时0秒，然后每隔500ms重复执行一次
         * */
        if (timer == null) {
            // The null check keeps one timer across onStart calls. The task runs on the Timer's
            // own thread, so its player call goes through runOnUiThread.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    time = time - 500;
                    currentTime = currentTime + 500;
                    // Once the budget is spent, leaving is put off while the app is backgrounded
                    // or the screen is locked. time keeps falling meanwhile, so the first tick
                    // back in the foreground leaves, after a 500 ms pause on the timer thread.
                    if (time < 0L) {
                        if (!isBackground(SplashVideoActivity.this)) {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent();
                            intent.setClass(SplashVideoActivity.this, MainActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            if (timer != null) {
                                timer.cancel();
                            }
                            finish();
                        }
                    }
                    // While the app is in the background, the player is seeked to the counted
                    // time, capped at 7224 ms, so on return the clip resumes near the position
                    // that matches the elapsed time.
                    if (isBackground(SplashVideoActivity.this)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                player.seekTo(currentTime <= 3612 * 2 ? currentTime : 3612 * 2);
                            }
                        });
                    }
                }
            }, 0, 500);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        initializePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // currentTime stays 0 only until the first tick. After that, the resumed player is seeked
        // to it with the same 7224 ms cap and prepared again.
        if (currentTime > 0) {
            player.seekTo(currentTime > 3612 * 2 ? 3612 * 2 : currentTime);
            player.prepare();
        }
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定时器
        timer.cancel();
        timer = null;
        player.release();
    }

    /**
     * Reports true when the app's own process has an importance that is neither foreground nor
     * visible, or when the keyguard restricts input. If the process is not found in the running
     * list, it reports false.
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (TextUtils.equals(appProcess.processName, context.getPackageName())) {
                /*
                 BACKGROUND=400 EMPTY=500 FOREGROUND=100
                 GONE=1000 PERCEPTIBLE=130 SERVICE=300 VISIBLE=200
                 */
                boolean isBackground = appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
                boolean isLocked = keyguardManager.inKeyguardRestrictedInputMode();
                if (isBackground || isLocked) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }
}
