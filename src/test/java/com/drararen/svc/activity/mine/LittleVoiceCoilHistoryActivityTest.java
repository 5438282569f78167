/*
 * Builds LittleVoiceCoilHistoryActivity through Robolectric's full lifecycle, then checks that its
 * history list field was bound and that clicking the back arrow puts the activity into finishing.
 */
package com.drararen.svc.activity.mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.drararen.svc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LittleVoiceCoilHistoryActivityTest {
    @Test
    public void opensOnItsLayoutAndTheBackArrowFinishesIt() {
        LittleVoiceCoilHistoryActivity activity =
                Robolectric.buildActivity(LittleVoiceCoilHistoryActivity.class).setup().get();
        assertNotNull(activity.historyList);
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
