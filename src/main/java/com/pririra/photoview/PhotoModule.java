/*
 * React Native module registered as "photo". Its one method turns a JSON array of image URLs into
 * a string list and starts PhotoPagerActivity with that list, a title and a start index as intent
 * extras.
 */
package com.pririra.photoview;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class PhotoModule extends ReactContextBaseJavaModule{

    private final String TAG = getName();
    private Context context;

    public PhotoModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.context = reactContext;
    }

    @Override
    public String getName() {
        return "photo";
    }


    @ReactMethod
    public void photo(String imageTitle, String imageUrls, int index){
        ArrayList<String> images = new ArrayList<>();
        // Malformed JSON is only logged. URLs parsed before the error stay in the list, so the
        // viewer still opens, possibly with no images.
        try {
            JSONArray jsarray = new JSONArray(imageUrls);
            for (int i = 0; i < jsarray.length(); i++) {
                Log.d(TAG, "---" + jsarray.getString(i));
                images.add(jsarray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        // These keys must match the ones PhotoPagerActivity.onCreate reads: imageList, imageTitle
        // and index.
        intent.putStringArrayListExtra("imageList", images);
        intent.putExtra("imageTitle", imageTitle);
        intent.putExtra("index", index);
        // NEW_TASK is needed because the stored context is the React application context, not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.setClass(context, PhotoPagerActivity.class);
        context.startActivity(intent);
    }
}
