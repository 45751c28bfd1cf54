/*
 * Robolectric tests open the photo pager the way JS does. They call the photo module with a title,
 * a JSON array of image paths and a start index, then build the activity from the intent it
 * started. They check the page counter, the title line, image loading and closing. They also check
 * what happens with an empty title, unparsable JSON and an index past the end.
 */
package com.pririra.photoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pririra.personal.Host;
import com.pririra.personal.R;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.senab.photoview.PhotoView;

@RunWith(RobolectricTestRunner.class)
public class PhotoPagerTest {

    private PhotoPagerActivity open(String title, String urls, int index) {
        Host host = new Host();
        PhotoModule module = host.module("photo");
        module.photo(title, urls, index);
        // The module only starts an activity; taking its intent gives the pager exactly the extras
        // the module set.
        Intent started = shadowOf(host.activity.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(PhotoPagerActivity.class, started).setup().get();
    }

    private static String text(PhotoPagerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePagesWithCounterTitleAndClose() throws Exception {
        JSONArray urls = new JSONArray();
        for (int i = 0; i < 3; i++) {
            File image = File.createTempFile("photo", ".png");
            ImageIO.write(new BufferedImage(40 + i, 30, BufferedImage.TYPE_INT_RGB), "png", image);
            urls.put(i == 0 ? "file://" + image.getPath() : image.getPath());
        }
        PhotoPagerActivity activity = open("Title", urls.toString(), 1);
        ViewPager pager = activity.findViewById(R.id.photoVP);
        // Index 1 shows as 2/3 because the counter is one-based over three pages.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(activity, R.id.current_pos_text));
        assertEquals("Title", text(activity, R.id.imageTitle_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageTitle_line).getVisibility());

        pager.setCurrentItem(0);
        assertEquals("1/3", text(activity, R.id.current_pos_text));
        for (int page = 0; page < 2; page++) {
            PhotoView photo = pager.getChildAt(page).findViewById(R.id.item_pic_image);
            // Images load asynchronously, so the loop idles and sleeps, for up to 500 × 10 ms,
            // until the drawable is set.
            for (int i = 0; i < 500 && photo.getDrawable() == null; i++) {
                Host.idle();
                Thread.sleep(10);
            }
            assertTrue(photo.getDrawable() != null);
        }

        activity.findViewById(R.id.close_image).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyTitleBadJsonAndIndexOutOfRange() {
        PhotoPagerActivity activity = open("", "not json", 0);
        assertEquals(View.GONE, activity.findViewById(R.id.imageTitle_line).getVisibility());
        // Bad JSON gives no pages, yet the counter still reads 1/0.
        assertEquals("1/0", text(activity, R.id.current_pos_text));
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.photoVP)).getAdapter().getCount());

        // Index 5 is past the two pages, so the pager falls back to the first one.
        activity = open("T", "[\"a.png\",\"b.png\"]", 5);
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.photoVP)).getCurrentItem());
        assertEquals("1/2", text(activity, R.id.current_pos_text));
    }
}
