/*
 * Plays notification sounds from one shared SoundPool, with four samples loaded by init. play maps
 * a file name to a sample ID and stays silent when less than three seconds have passed since the
 * last call. A timer task clears that timestamp every five seconds, so the timer thread and
 * callers of play share thisTime.
 */
package com.pririra.push.mixpush;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.pririra.personal.R;

import java.util.Timer;
import java.util.TimerTask;

public class SoundPlayUtil {
    static Context mContext;
    public static SoundPlayUtil soundPlayUtils;
    /** 音频动作*/
    public static SoundPool mSoundPlayer = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
    static long thisTime = 0;
    static Timer timer = new Timer();
    static boolean timerStarted = false;
    static  TimerTask task = new TimerTask() {
        @Override
        public void run() {
            thisTime = 0;
        }
    };

    /**
     * SoundPool sample IDs count up from 1 in load order, so new_order, sound_3, sound_4 and
     * sound_5 get the IDs 1 to 4 that play uses.
     */
    public static SoundPlayUtil init(Context context) {
        if (soundPlayUtils == null) {
            soundPlayUtils = new SoundPlayUtil();
        }
        mContext = context;
        mSoundPlayer.load(mContext, R.raw.new_order, 1);
        mSoundPlayer.load(mContext, R.raw.sound_3, 1);
        mSoundPlayer.load(mContext, R.raw.sound_4, 1);
        mSoundPlayer.load(mContext, R.raw.sound_5, 1);
        return soundPlayUtils;
    }

    public static void play(String id) {
        // A null or unknown name plays sample 1, new_order.
        int sampleId=1;
        if(id != null){
            if(id.equals("new_order.mp3")){
                sampleId = 1;
            }else if(id.equals("sound_3.mp3")){
                sampleId = 2;
            }else if(id.equals("sound_4.mp3")){
                sampleId = 3;
            }else if(id.equals("sound_5.mp3")){
                sampleId = 4;
            }
        }
        long now = System.currentTimeMillis();
        // Every call moves thisTime, even a silent one. For example, calls at 0 s, 1 s and 3.5 s
        // play only the first, unless the timer has cleared thisTime in between.
        if(now-thisTime>=3000){
            mSoundPlayer.play(sampleId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
        thisTime = now;
        // a TimerTask can only be scheduled once
        if (!timerStarted) {
            timerStarted = true;
            timer.schedule(task,5000,5000);
        }
    }
}
