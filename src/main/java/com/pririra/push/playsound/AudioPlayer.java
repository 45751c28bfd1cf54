/*
 * Exposes a React Native module named "AudioPlayer" whose playAudio plays one of four bundled
 * sounds chosen by file name. The constructor loads the four raw resources into a SoundPool that
 * allows up to 10 simultaneous streams on the system audio stream. playAudio turns a file name
 * into the matching sample id and plays it.
 */
package com.pririra.push.playsound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.pririra.personal.R;
import com.pririra.push.mixpush.SoundPlayUtil;

public class AudioPlayer extends ReactContextBaseJavaModule {
    /**
     * Static, so the context from the most recently constructed module replaces earlier ones.
     */
    static Context mContext;

    public SoundPool mSoundPlayer = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);

    public SoundPlayUtil soundPlayUtils;

    public AudioPlayer(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;

        if (soundPlayUtils == null) {
            soundPlayUtils = new SoundPlayUtil();
        }
        // Sample ids 1 to 4 in load order, as playAudio maps the file names.
        mSoundPlayer.load(mContext, R.raw.new_order,1);
        mSoundPlayer.load(mContext, R.raw.sound_3,1);
        mSoundPlayer.load(mContext, R.raw.sound_4,1);
        mSoundPlayer.load(mContext, R.raw.sound_5,1);
    }

    @ReactMethod
    public void playAudio(String fileName) {
        Log.d("TAG", "@@@@@@@@@fileName=" + fileName);
        // 文件名对应的声音编号，默认为1
        int sampleId = 1;

        // A null or unrecognised name keeps the default, so "sound_9.mp3" plays new_order.
        if(fileName != null){
            if(fileName.equals("new_order.mp3")){
                sampleId = 1;
            }else if(fileName.equals("sound_3.mp3")){
                sampleId = 2;
            }else if(fileName.equals("sound_4.mp3")){
                sampleId = 3;
            }else if(fileName.equals("sound_5.mp3")){
                sampleId = 4;
            }
        }
        try {
                // Blocks the calling thread for one second before playing; if interrupted, the
                // stack trace is printed and play still goes ahead.
                Thread.sleep(1000);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Both channel volumes are 1, priority is 1, loop 0 plays the sample once, and rate 1 is
        // normal speed.
        mSoundPlayer.play(sampleId, 1, 1, 1, 0, 1);

        mSoundPlayer.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    @Override
    public String getName() {
        return "AudioPlayer";
    }
}
