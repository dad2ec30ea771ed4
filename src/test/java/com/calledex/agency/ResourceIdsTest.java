/*
 * Checks under Robolectric that the merged resource table matches the ids the code uses. Numeric
 * literals must resolve to the expected entry names and types, and every module's and library's R
 * class must give the same id for a resource name.
 */
package com.calledex.agency;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.binding.LinearLayoutBinding;

/** The linked resource table keeps the ids the code writes as numbers, and every R package shares them. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void literalIdsResolveToTheirResources() {
        Application app = RuntimeEnvironment.getApplication();
        // Inflating a shared binding first proves the layout resolves and that its root is exactly
        // a LinearLayout, not a subclass.
        LinearLayout root = LinearLayoutBinding.inflate(LayoutInflater.from(app)).getRoot();
        assertEquals(LinearLayout.class, root.getClass());
        // getResourceEntryName throws Resources.NotFoundException for an id absent from the table,
        // so an unknown literal fails the test as an error rather than as a mismatch.
        assertEquals("activity_splash", app.getResources().getResourceEntryName(2131492934));
        assertEquals("umeng_app_id", app.getResources().getResourceEntryName(com.calledex.agency.log.R$string.umeng_app_id));
        assertEquals("message_secret", app.getResources().getResourceEntryName(com.calledex.agency.log.R$string.message_secret));
        assertEquals("layout", app.getResources().getResourceTypeName(2131492989));
        assertEquals("style", app.getResources().getResourceTypeName(2131820548));
        assertEquals("mipmap", app.getResources().getResourceTypeName(2131623969));
    }

    @Test
    public void everyRPackageHasTheSameIds() {
        int id = R.id.tv_agree;
        // The literal pins the id itself, and the lines after it require each listed R class to
        // agree with it.
        assertEquals(2131297537, id);
        assertEquals(id, com.calledex.agency.common.R.id.tv_agree);
        assertEquals(id, com.calledex.agency.user.R.id.tv_agree);
        assertEquals(id, com.calledex.agency.organization.R.id.tv_agree);
        assertEquals(id, com.calledex.agency.push.R.id.tv_agree);
        assertEquals(R.id.content, com.yalantis.ucrop.R.id.content);
        assertEquals(R.layout.activity_welcome, com.quavania.dokit.R.layout.activity_welcome);
        assertEquals(R.string.app_name, com.bigkoo.pickerview.R.string.app_name);
    }
}
