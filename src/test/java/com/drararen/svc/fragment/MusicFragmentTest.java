/*
 * Opens MusicActivity with the "title" and "data" extras that its caller sends, the data being
 * page image URLs on the test server. The test then checks the title, that the ViewPager has one
 * page per URL, that page 0's fragment received its URL as "pic", and that the image it shows is
 * the score page. NATIVE graphics mode makes the downloaded images decode into real bitmaps, so
 * sizes and pixels can be read.
 */
package com.drararen.svc.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.drararen.svc.R;
import com.drararen.svc.ServerRule;
import com.drararen.svc.TestSupport;
import com.drararen.svc.activity.classroom.MusicActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

/** MusicActivity, opened as MusicScoreAddActivity opens it, shows each "pic" in a MusicFragment. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MusicFragmentTest {
    /**
     * Serves the page images under ServerRule.BASE that the fragment downloads.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theFirstPageShowsTheServersPageImage() {
        // The page URLs as the server hands them out for chapter ch101 (GETALLMUSICBYCHAPTER).
        ArrayList<String> pages = new ArrayList<>(Arrays.asList(
                ServerRule.BASE + "/img/ch101_p1.png", ServerRule.BASE + "/img/ch101_p2.png"));
        // The keys "title" and "data" must match the ones MusicActivity reads, or the activity
        // opens empty.
        Intent intent = new Intent().putExtra("title", "第一课 中央C").putStringArrayListExtra("data", pages);
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class, intent).setup().get();
        assertEquals("第一课 中央C", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        ViewPager pager = activity.findViewById(R.id.vp_music);
        assertEquals(2, pager.getAdapter().getCount());
        // instantiateItem hands back the fragment for position 0; setup() has already resumed the
        // activity, so its view exists for the lookup below.
        Fragment first = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        assertEquals(pages.get(0), first.getArguments().getString("pic"));
        final ImageView music = first.getView().findViewById(R.id.music);
        // The image arrives asynchronously from the server, so the drawable is polled rather than
        // read at once.
        TestSupport.waitFor(() -> music.getDrawable() != null);

        // A score page is 360 x 480, white, inside a dark frame (a cover would be square and tinted).
        Drawable shown = music.getDrawable();
        // A 360 x 480 page gives 360/480 = 0.75; the 0.02 tolerance absorbs scaling rounding,
        // while a square cover would give 1.0 and fail.
        assertEquals(3f / 4f, shown.getIntrinsicWidth() / (float) shown.getIntrinsicHeight(), 0.02f);
        Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
        // Centre column, one eighth of the height down, lies inside the white page; for an
        // unscaled 360 x 480 bitmap that is pixel (180, 60).
        assertEquals(Color.WHITE, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 8));
        // The top-left corner lies in the dark frame, so it must not be white.
        assertTrue(bitmap.getPixel(0, 0) != Color.WHITE);
    }
}
