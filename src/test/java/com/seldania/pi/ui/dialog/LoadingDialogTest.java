/*
 * Builds a plain activity under Robolectric and shows a LoadingDialog on it. It then checks three
 * things: the dialog is showing, the first view inside its layout root is a ProgressBar, and the
 * dialog_loading layout still resolves to the one pinned resource id, so a resource change that
 * moves that id fails here.
 */
package com.seldania.pi.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {
    @Test
    public void showsItsLayoutByPinnedId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();

        assertTrue(dialog.isShowing());
        // android.R.id.content is the dialog window's content frame, and the layout the dialog set
        // sits inside it as child 0.
        ViewGroup content = dialog.findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        assertTrue(root.getChildAt(0) instanceof ProgressBar);
        assertEquals(0x7f0d0103, activity.getResources().getIdentifier("dialog_loading", "layout", "com.seldania.pi"));
    }
}
